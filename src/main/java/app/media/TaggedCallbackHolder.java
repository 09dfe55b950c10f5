/*
 * One class plays many unrelated callback roles: each constructor stores an int kind and a payload
 * object, and each interface method casts payload to the type its role needs, so every method must
 * be paired with a payload of that type. The audio sink callbacks take a dispatcher from the
 * payload and post an event to its handler when one is set. The load callbacks either report a
 * resolved time offset or log and reprocess the manifest. construct builds a no-arg instance or an
 * empty EnumSet, the short-named methods drive a list layout, and the HTTP callbacks pass upcoming
 * programs to an EPG presenter. Apart from the int constructor, only construct, onCancel and
 * toString branch on kind.
 */
package app.media;

import loading.LoadCallback;
import loading.LoadTask;
import loading.QueuedEvent;
import loading.RetryAction;
import loading.TaskLoader;

import android.animation.Animator;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import androidx.collection.LruCache;
import androidx.core.os.CancellationSignal;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.s_2;
import androidx.leanback.widget.l0_2;
import androidx.leanback.widget.m_2;
import androidx.leanback.widget.n_2;
import androidx.leanback.widget.p_2;
import androidx.leanback.widget.x0_2;
import androidx.leanback.widget.y0_2;
import androidx.leanback.widget.z0_2;

import epg.EpgPresenter;

import util.FlagsBuilder;
import util.Logs;
import util.Platform;

import com.bumptech.glide.g_2;
import com.google.android.exoplayer2.ext.ffmpeg.b_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import video.DisplayHelper;

import display.DisplayListener;

import recycler.ItemLayoutParams;

import fragments.FragmentListener;
import fragments.FragmentRecord;
import fragments.FragmentState;

import audio.AudioSettings;
import audio.AudioSinkListener;
import audio.CapturePolicyHelper;
import audio.PositionEvent;
import audio.SinkErrorEvent;
import audio.SkipSilenceEvent;
import audio.SpatializationHelper;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import dash.DashSource;
import dash.TimeOffsetCallback;

import accessibility.ViewCommand;

import dispatch.AudioEventDispatcher;

import events.EventListener;

import tasks.PendingResult;

import futures.BaseFuture;
import futures.Failure;

import net.NetworkRoute;

import threads.NamedThreadFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.vivo.player.models.CatchUpEpgResponse;

/**
 * Shared callback implementation: {@code kind} selects the behaviour and {@code payload}
 * holds the object the callback works on.
 */
public class TaggedCallbackHolder implements ViewCommand, CancellationSignal.OnCancelListener, l0_2,
        Callback, LoadCallback, ObjectConstructor, DisplayHelper, EventListener, FragmentListener,
        AudioSinkListener {

    /**
     * volatile, so a holder written to this field by one thread is seen fully by readers on other
     * threads.
     */
    public static volatile TaggedCallbackHolder sInstance;

    /**
     * Fixed at construction; the typed constructors set 4 (thread pool), 17 (read-only map) and 28
     * (audio attributes), and the int constructor picks a collection for 2, 12, 14 or any other
     * value.
     */
    public final int kind;
    /**
     * Not final, because the (int, boolean) constructor leaves it null and it must be assigned
     * later.
     */
    public Object payload;

    /**
     * No action is taken here; only underrun, skip-silence, position-advance and sink-error events
     * are forwarded to the dispatcher.
     */
    @Override
    public void onOffloadBufferEmptying() {
    }

    /**
     * The event runs on the dispatcher's handler thread, not the caller's; when the dispatcher has
     * no handler the underrun is dropped without trace.
     */
    @Override
    public void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        AudioEventDispatcher dispatcher = ((b_2) this.payload).r;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new QueuedEvent(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs, 1));
        }
    }

    /**
     * Same forwarding as onUnderrun: posted when a handler exists, dropped otherwise.
     */
    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
        AudioEventDispatcher dispatcher = ((b_2) this.payload).r;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new SkipSilenceEvent(dispatcher, enabled));
        }
    }

    /**
     * A failed time-offset load is logged and the manifest is processed anyway with true;
     * returning DONT_RETRY stops the loader, so errorCount never changes the outcome.
     */
    @Override
    public RetryAction onLoadError(LoadTask task, IOException error, int errorCount) {
        TimeOffsetCallback callback = (TimeOffsetCallback) this.payload;
        DashSource source = callback.mediaSource;
        Logs.log("DashMediaSource", "Failed to resolve time offset.", error);
        source.processManifest(true);
        return TaskLoader.DONT_RETRY;
    }

    /**
     * On success the offset is reported only if Logs.initialized is true; otherwise this takes the
     * same path as onLoadError with a synthetic IOException.
     */
    @Override
    public void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs) {
        TimeOffsetCallback callback = (TimeOffsetCallback) this.payload;
        boolean initialized;
        // The flag is read under Logs.lock so the check sees the value last written under that
        // lock by another thread.
        synchronized (Logs.lock) {
            initialized = Logs.initialized;
        }
        if (!initialized) {
            IOException cause = new IOException(new ConcurrentModificationException());
            DashSource source = callback.mediaSource;
            Logs.log("DashMediaSource", "Failed to resolve time offset.", cause);
            source.processManifest(true);
            return;
        }
        callback.onTimeOffsetResolved();
    }

    /**
     * Returns false and leaves the view untouched when r rejects it; otherwise slides it one width
     * sideways, hides it and notifies the listener if one is set.
     */
    @Override
    public boolean perform(View view) {
        boolean dismissToStart = false;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.payload;
        if (!swipeDismissBehavior.r(view)) {
            return false;
        }
        // Direction 0 in RTL or 1 in LTR moves the view left by its width (300 px gives -300). Any
        // other combination moves it right.
        boolean rtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int direction = swipeDismissBehavior.c_3;
        if ((direction == 0 && rtl) || (direction == 1 && !rtl)) {
            dismissToStart = true;
        }
        int width = view.getWidth();
        if (dismissToStart) {
            width = -width;
        }
        // The shift is relative to the current position, so a view already offset ends one width
        // further along.
        ViewCompat.offsetLeftAndRight(view, width);
        // Position and alpha are both changed before the listener runs, so the listener sees the
        // view already off screen and transparent.
        view.setAlpha(0.0f);
        if (swipeDismissBehavior.listener != null) {
            swipeDismissBehavior.listener.onDismiss(view);
        }
        return true;
    }

    /**
     * Forwarded to the handler thread when a handler exists, dropped otherwise.
     */
    @Override
    public void onPositionAdvancing(long playoutStartSystemTimeMs) {
        AudioEventDispatcher dispatcher = ((b_2) this.payload).r;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new PositionEvent(dispatcher, playoutStartSystemTimeMs));
        }
    }

    /**
     * Reports the current default display once, at registration; unregister does nothing, so no
     * later display change is delivered by this role.
     */
    @Override
    public void register(DisplayListener listener) {
        listener.onDefaultDisplayChanged(((WindowManager) this.payload).getDefaultDisplay());
    }

    @Override
    public void unregister() {
    }

    @Override
    public void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    /**
     * Logging comes first so the error is recorded even when the dispatcher has no handler to post
     * to.
     */
    @Override
    public void onAudioSinkError(Exception exc) {
        Logs.log("DecoderAudioRenderer", "Audio sink error", exc);
        AudioEventDispatcher dispatcher = ((b_2) this.payload).r;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new SinkErrorEvent(dispatcher, exc, 1));
        }
    }

    /**
     * Only sets J on the payload; unlike the other sink callbacks, nothing is posted.
     */
    @Override
    public void onPositionDiscontinuity() {
        ((b_2) this.payload).J = true;
    }

    /**
     * Builds the collection a role works on: kind 2 gets a CopyOnWriteArrayList, 12 the
     * LinkedHashSet that removeRoute edits, 14 the FlagsBuilder that addFlagIf fills, and any
     * other kind the HashSet that unmodifiableView wraps.
     */
    public TaggedCallbackHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.payload = new CopyOnWriteArrayList();
                return;
            case 12:
                this.payload = new LinkedHashSet();
                return;
            case 14:
                this.payload = new FlagsBuilder(1, false);
                return;
            default:
                this.payload = new HashSet();
                return;
        }
    }

    /**
     * Leaves payload null, so it must be assigned through the public field before any method that
     * casts it is called.
     */
    public TaggedCallbackHolder(int kind, boolean ignored) {
        this.kind = kind;
    }

    @Override
    public void onOffloadBufferFull() {
    }

    /**
     * General form: the caller supplies the payload matching kind, for example a Constructor for
     * kind 19, an Animator for kind 5, or a FragmentRecord for kind 26.
     */
    public TaggedCallbackHolder(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * Kind 19 invokes the stored constructor; any other kind reads payload as a Type and returns
     * an empty EnumSet of its first type argument, so EnumSet<Color> gives
     * EnumSet.noneOf(Color.class).
     */
    @Override
    public Object construct() {
        switch (this.kind) {
            case 19:
                Constructor<?> constructor = (Constructor<?>) this.payload;
                try {
                    // A null argument array is accepted by newInstance as zero arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
                } catch (IllegalAccessException e) {
                    // An access failure becomes an AssertionError rather than a RuntimeException,
                    // marking it as a case this path does not expect.
                    throw new AssertionError(e);
                }
            default:
                Type type = (Type) this.payload;
                if (type instanceof ParameterizedType) {
                    // Only the first argument is read; a type variable or wildcard such as
                    // EnumSet<T> is not a Class and falls through to the exception.
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                // A raw EnumSet has no type argument to read, so it is rejected with the same
                // message.
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
    }

    /**
     * Adds flag to the kind-14 builder only when condition is true; a false condition leaves the
     * builder's flags as they were.
     */
    public void addFlagIf(int flag, boolean condition) {
        FlagsBuilder builder = (FlagsBuilder) this.payload;
        if (condition) {
            builder.add(flag);
        } else {
            builder.getClass();
        }
    }

    /**
     * Synchronized on the holder, so removals on the shared LinkedHashSet are serialised; a null
     * route throws before the set is touched.
     */
    public synchronized void removeRoute(NetworkRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((LinkedHashSet) this.payload).remove(route);
    }

    /**
     * Locks the HashSet itself while wrapping it; the result is a live read-only view, not a copy,
     * so later additions show through it.
     */
    public Set unmodifiableView() {
        Set unmodifiableSet;
        synchronized (((HashSet) this.payload)) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.payload);
        }
        return unmodifiableSet;
    }

    /**
     * Kind 4 pool: no core threads, no practical upper limit, idle threads end after 60 seconds,
     * and the SynchronousQueue hands each task straight to a thread, so a submit with no idle
     * thread starts a new one.
     */
    public TaggedCallbackHolder(NamedThreadFactory factory) {
        this.kind = 4;
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    /**
     * Kind 28: builds platform AudioAttributes from the settings; capture policy is applied only
     * from API 29 and spatialization behaviour from API 32, so older releases ignore those two
     * fields.
     */
    public TaggedCallbackHolder(AudioSettings audioAttributes) {
        this.kind = 28;
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(audioAttributes.contentType)
                .setFlags(audioAttributes.flags)
                .setUsage(audioAttributes.usage);
        if (Platform.SDK_INT >= 29) {
            CapturePolicyHelper.setAllowedCapturePolicy(builder, audioAttributes.allowedCapturePolicy);
        }
        if (Platform.SDK_INT >= 32) {
            SpatializationHelper.setSpatializationBehavior(builder, audioAttributes.spatializationBehavior);
        }
        this.payload = builder.build();
    }

    public TaggedCallbackHolder(g_2 options) {
        this.kind = 17;
        // Copies the a map into a new HashMap behind a read-only wrapper, so later changes to the
        // source map do not show here.
        this.payload = Collections.unmodifiableMap(new HashMap(options.a));
    }

    public void noteStateNotSaved() {
        ((s_2) this.payload).p.K();
    }

    /**
     * Completes the result with a Failure only if it holds no value yet: casValue atomically swaps
     * null for the failure, so an already completed result is left alone and complete runs only
     * for the call that wins.
     */
    public void setError(Exception error) {
        PendingResult future = (PendingResult) this.payload;
        Failure result = new Failure(error);
        if (BaseFuture.ATOMIC.casValue(future, null, result)) {
            BaseFuture.complete(future);
        }
    }

    /**
     * Looks up the child by subtracting u from the position; bit 262144 (1 << 18) of z chooses
     * whether s.b or s.e measures it.
     */
    public int o(int position) {
        p_2 listLayout = (p_2) this.payload;
        View child = listLayout.s(position - listLayout.u);
        if ((listLayout.z & 262144) != 0) {
            return listLayout.s.b(child);
        }
        return listLayout.s.e(child);
    }

    /**
     * Adds u back, putting the count in the same position space from which o, s, i, k and v
     * subtract u.
     */
    public int n() {
        p_2 listLayout = (p_2) this.payload;
        return listLayout.t.b() + listLayout.u;
    }

    /**
     * Measures into the shared static Rect c0 instead of allocating, so the rect is overwritten by
     * the next call; returns width when r is 0, else height.
     */
    public int s(int position) {
        p_2 listLayout = (p_2) this.payload;
        View child = listLayout.s(position - listLayout.u);
        Rect r = p_2.c0;
        listLayout.B(r, child);
        if (listLayout.r == 0) {
            return r.width();
        }
        return r.height();
    }

    /**
     * Places one child: derives start and end from edge and length, restores saved view state for
     * the item, lays it out through e1, then lets D advance. With S.c false, edge 100 and length
     * 40 give start 100, end 140; with S.c true they give start 60, end 100.
     */
    public void i(Object view, int index, int length, int rowIndex, int edge) {
        int start;
        p_2 listLayout = (p_2) this.payload;
        z0_2 alignment = listLayout.U;
        View itemView = (View) view;
        // MIN_VALUE or MAX_VALUE means no edge was supplied, so it is taken from the alignment
        // bounds: j when S.c is false, i minus k when it is true.
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            y0_2 bounds = alignment.i;
            if (!listLayout.S.c) {
                edge = bounds.j;
            } else {
                edge = bounds.i - bounds.k;
            }
        }
        int end;
        if (listLayout.S.c) {
            start = edge - length;
            end = edge;
        } else {
            end = length + edge;
            start = edge;
        }
        // The second-axis offset is Z0 for the row plus the alignment's j.j, less G.
        int sizePrim = listLayout.Z0(rowIndex) + alignment.j.j;
        int scrollOffset = sizePrim - listLayout.G;
        x0_2 state = listLayout.Z;
        // Saved state is keyed by the item index as a string and removed once applied, so each
        // item's state is restored at most once.
        if (state.c != null) {
            String pos = Integer.toString(index);
            SparseArray sa = state.c.remove(pos);
            if (sa != null) {
                itemView.restoreHierarchyState(sa);
            }
        }
        listLayout.e1(itemView, rowIndex, start, end, scrollOffset);
        if (!listLayout.t.g) {
            listLayout.A1();
        }
        // Unless the low two bits of z are 01, D's count t may first be reduced through k1; D then
        // ends via h, after copying B into its a, when t is 0, when t is positive and c1 holds, or
        // when t is negative and H is 0 or q.E(0) is non-null.
        if ((listLayout.z & 3) != 1) {
            n_2 pendingMove = listLayout.D;
            if (pendingMove != null) {
                p_2 owner = pendingMove.u;
                if (pendingMove.s) {
                    int pending = pendingMove.t;
                    if (pending != 0) {
                        pendingMove.t = owner.k1(pending, true);
                    }
                }
                int remaining = pendingMove.t;
                if (remaining == 0 || (remaining > 0 && owner.c1()) || (pendingMove.t < 0 && (owner.H() == 0 || owner.q.E(0) != null))) {
                    pendingMove.a = owner.B;
                    pendingMove.h();
                }
            }
        }
    }

    /**
     * Takes the view for position from y and adds it at the end when append is true, else at the
     * front, passing disappearing through. A non-removed item also gets visibility F, may advance
     * D and may trigger S0; the view is returned in childViews[0] and its size through W0 or V0
     * depending on r.
     */
    public int k(int position, boolean append, Object[] childViews, boolean disappearing) {
        p_2 listLayout = (p_2) this.payload;
        int index = position - listLayout.u;
        View reuse = listLayout.y.d(index);
        ItemLayoutParams layoutParams = (m_2) reuse.getLayoutParams();
        listLayout.q.H(reuse);
        if (!layoutParams.holder.isRemoved()) {
            if (disappearing) {
                if (append) {
                    listLayout.b(reuse, -1, true);
                } else {
                    listLayout.b(reuse, 0, true);
                }
            } else {
                if (append) {
                    listLayout.b(reuse, -1, false);
                } else {
                    listLayout.b(reuse, 0, false);
                }
            }
            int childVisibility = listLayout.F;
            if (childVisibility != -1) {
                reuse.setVisibility(childVisibility);
            }
            n_2 pendingMove = listLayout.D;
            if (pendingMove != null) {
                p_2 owner = pendingMove.u;
                if (!pendingMove.s) {
                    int pending = pendingMove.t;
                    if (pending != 0) {
                        // The scan starts one step of Q past B in the direction of t's sign; with
                        // Q 1, B 5 and t 2 it checks 6, then 7, and each visible view accepted
                        // moves B to it and decrements t.
                        int itemPos = pending > 0 ? owner.B + owner.Q : owner.B - owner.Q;
                        View foundItem = null;
                        while (pendingMove.t != 0) {
                            View next = pendingMove.b.r_3.s(itemPos);
                            // A missing view ends the scan with the rest of t still pending for a
                            // later call.
                            if (next == null) {
                                break;
                            }
                            // When R holds, a visible view must also contain something focusable
                            // to be accepted.
                            if (next.getVisibility() == View.VISIBLE && (!owner.R() || next.hasFocusable())) {
                                owner.B = itemPos;
                                foundItem = next;
                                if (pendingMove.t > 0) {
                                    pendingMove.t--;
                                } else {
                                    pendingMove.t++;
                                }
                            }
                            if (pendingMove.t > 0) {
                                itemPos += owner.Q;
                            } else {
                                itemPos -= owner.Q;
                            }
                        }
                        // Bit 32 of z is set only for the duration of requestFocus and then
                        // cleared (-33 is ~32), so code reached during that call sees it set.
                        if (foundItem != null && owner.R()) {
                            owner.z |= 32;
                            foundItem.requestFocus();
                            owner.z &= -33;
                        }
                    }
                }
            }
            int flags = listLayout.z;
            // With the low two bits of z not 01, S0 runs for item B only when no D is active;
            // otherwise, unless bit 4 is set, bit 16 decides: clear means S0 for B, set means the
            // first focusable view at or past B becomes B, bit 16 is cleared (-17 is ~16) and S0
            // runs.
            if ((flags & 3) != 1) {
                if (position == listLayout.B && listLayout.D == null) {
                    listLayout.S0();
                }
            } else if ((flags & 4) == 0) {
                int focusPending = flags & 16;
                if (focusPending == 0 && position == listLayout.B) {
                    listLayout.S0();
                } else if (focusPending != 0 && position >= listLayout.B && reuse.hasFocusable()) {
                    listLayout.B = position;
                    listLayout.z &= -17;
                    listLayout.S0();
                }
            }
            listLayout.g1(reuse);
        }
        // Written even for a removed item, so the caller always gets the view back along with its
        // size.
        childViews[0] = reuse;
        if (listLayout.r == 0) {
            return p_2.W0(reuse);
        }
        return p_2.V0(reuse);
    }

    /**
     * Kind 5 ends the animator, which jumps it to its final values; every other kind calls a on
     * the payload.
     */
    @Override
    public void onCancel() {
        switch (this.kind) {
            case 5:
                ((Animator) this.payload).end();
                return;
            default:
                ((s0_2) this.payload).a();
                return;
        }
    }

    /**
     * A transport failure shows no upcoming programs by passing null.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        ((EpgPresenter) this.payload).showNextPrograms(null);
    }

    /**
     * A null body, which Retrofit also gives for non-2xx responses, and an empty program list both
     * pass null, so the presenter sees the same value as on failure.
     */
    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null || ((CatchUpEpgResponse) response.body()).getNext4Programs().size() <= 0) {
            ((EpgPresenter) this.payload).showNextPrograms(null);
        } else {
            ((EpgPresenter) this.payload).showNextPrograms(((CatchUpEpgResponse) response.body()).getNext4Programs());
        }
    }

    /**
     * The child for index goes to C0 together with y and a.J(child) when the low two bits of z are
     * 01, otherwise to w0 with y.
     */
    public void v(int index) {
        p_2 listLayout = (p_2) this.payload;
        View child = listLayout.s(index - listLayout.u);
        if ((listLayout.z & 3) == 1) {
            listLayout.C0(listLayout.y, listLayout.a.J(child), child);
        } else {
            listLayout.w0(child, listLayout.y);
        }
    }

    /**
     * Kinds 26 and 27 append the payload's own text in braces; the casts only check the payload's
     * type.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 26:
                return super.toString() + "{fragment=" + ((FragmentRecord) this.payload) + "}";
            case 27:
                return super.toString() + "{fragment=" + ((FragmentState) this.payload) + "}";
            default:
                return super.toString();
        }
    }
}
