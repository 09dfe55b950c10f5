/*
 * Tests TaggedCallbackHolder, whose behaviour depends on the object it wraps and an int tag.
 * Two-argument holders forward calls to the wrapped object: audio sink events, load results, swipe
 * dismissal, display registration, reflective construction, future completion, grid calls,
 * cancellation and EPG responses. Holders built from a tag alone create a flags builder or a set.
 * Holders built from an object alone derive an executor, audio attributes or a snapshot copy, and
 * these results are read back through payload.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.s_2;
import androidx.leanback.widget.p_2;

import app.AppTestCase;

import audio.AudioSettings;
import audio.AudioSinkListener;

import com.google.android.exoplayer2.ext.ffmpeg.b_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.JsonIOException;

import dash.DashSource;
import dash.TimeOffsetCallback;

import dispatch.AudioEventDispatcher;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

import tv.vivo.player.models.CatchUpEpgResponse;

public class TaggedCallbackHolderTest extends AppTestCase {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * displayAndObjectConstructors reads this field by reflection for its generic type
     * EnumSet<TimeUnit>, so it has to stay public.
     */
    public EnumSet<TimeUnit> units;

    /**
     * Its constructor always throws, which lets the test check how reflective construction reports
     * the failure.
     */
    public static class Failing {
        public Failing() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void audioSinkEventsGoThroughTheHandler() {
        List<String> calls = new ArrayList<>();
        // Each call is recorded as the method name followed by its first argument, for example
        // onUnderrun4.
        AudioSinkListener listener = (AudioSinkListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AudioSinkListener.class}, (proxy, method, args) -> calls.add(method.getName() + args[0]));
        b_2 renderer = new b_2();
        TaggedCallbackHolder holder = new TaggedCallbackHolder(renderer, 0);
        renderer.r = new AudioEventDispatcher(null, listener);
        // With a null Handler the dispatcher delivers nothing: the underrun with 1, 2, 3 never
        // shows up in calls.
        holder.onUnderrun(1, 2, 3);
        // With a main-looper Handler the events are posted, so calls stays empty until idle() runs
        // them in their original order.
        renderer.r = new AudioEventDispatcher(new Handler(Looper.getMainLooper()), listener);
        holder.onUnderrun(4, 5, 6);
        holder.onSkipSilenceEnabledChanged(true);
        holder.onPositionAdvancing(7);
        holder.onAudioSinkError(null);
        assertTrue(calls.isEmpty());
        idle();
        assertEquals("[onUnderrun4, onSkipSilenceEnabledChangedtrue, onPositionAdvancing7, onAudioSinkErrornull]",
                calls.toString());
        holder.onPositionDiscontinuity();
        assertTrue(renderer.J);
    }

    @Test
    public void timeOffsetLoads() {
        TimeOffsetCallback callback = new TimeOffsetCallback(new DashSource());
        TaggedCallbackHolder holder = new TaggedCallbackHolder(callback, 0);
        // A load error on this callback is answered with DONT_RETRY, here with an error count of
        // 1.
        assertSame(loading.TaskLoader.DONT_RETRY, holder.onLoadError(null, null, 1));
        // When logging is not initialised, completion scans the source but leaves the callback
        // unresolved. Once logging is initialised, completion resolves it, and manifestsProcessed
        // counts both completions as 2.
        util.Logs.initialized = false;
        holder.onLoadCompleted(null, 0, 0);
        assertTrue(callback.mediaSource.scanned && !callback.resolved);
        util.Logs.initialized = true;
        holder.onLoadCompleted(null, 0, 0);
        assertTrue(callback.resolved);
        assertEquals(2, callback.mediaSource.manifestsProcessed);
    }

    @Test
    public void swipeDismissMovesByDirection() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        View[] dismissed = new View[1];
        behavior.listener = v -> dismissed[0] = v;
        // Each row holds the value for c_3, the layout direction (0 LTR, 1 RTL) and the expected
        // left edge. Each case moves the view by its full 300 px width, to the right or to the
        // left.
        for (int[] c : new int[][]{{1, 0, -300}, {0, 0, 300}, {0, 1, -300}}) {
            View view = new View(app);
            view.layout(0, 0, 300, 10);
            view.setLayoutDirection(c[1]);
            behavior.c_3 = c[0];
            // perform returns true after moving the view, fading its alpha to 0 and passing the
            // view to the listener.
            assertTrue(new TaggedCallbackHolder(behavior, 0).perform(view));
            assertEquals(c[2], view.getLeft());
            assertEquals(0f, view.getAlpha(), 0f);
            assertEquals(view, dismissed[0]);
        }
        View view = new View(app);
        // When the overridden r returns false, perform returns false and the view keeps full
        // alpha.
        assertFalse(new TaggedCallbackHolder(new SwipeDismissBehavior() {
            @Override
            public boolean r(View v) {
                return false;
            }
        }, 0).perform(view));
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void displayAndObjectConstructors() throws Exception {
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        Display[] reported = new Display[1];
        // register hands the window manager's default display to the callback.
        new TaggedCallbackHolder(windowManager, 0).register(display -> reported[0] = display);
        assertEquals(windowManager.getDefaultDisplay().getDisplayId(), reported[0].getDisplayId());
        // Tag 19 wraps a Constructor and construct() invokes it; a StringBuilder made with no
        // arguments gives empty text.
        assertEquals("", new TaggedCallbackHolder(StringBuilder.class.getConstructor(), 19).construct().toString());
        TaggedCallbackHolder failing = new TaggedCallbackHolder(Failing.class.getConstructor(), 19);
        // The constructor's exception comes back as the direct cause of a RuntimeException.
        assertEquals("boom", assertThrows(RuntimeException.class, failing::construct).getCause().getMessage());
        // A generic EnumSet<TimeUnit> type yields an empty set of that enum. The raw EnumSet class
        // gives no element type, so construction fails with JsonIOException.
        Object none = new TaggedCallbackHolder(getClass().getField("units").getGenericType(), 0).construct();
        assertEquals(EnumSet.noneOf(TimeUnit.class), none);
        assertThrows(JsonIOException.class, new TaggedCallbackHolder(EnumSet.class, 0)::construct);
    }

    @Test
    public void holdersMadeByTheConstructors() throws Exception {
        // addFlagIf adds a flag only when its condition is true, so only 3 ends up in the flags.
        TaggedCallbackHolder flags = new TaggedCallbackHolder(14);
        flags.addFlagIf(3, true);
        flags.addFlagIf(4, false);
        assertEquals("{3}", ((util.FlagsBuilder) flags.payload).flags.toString());
        // removeRoute takes the route out of the payload set and throws NullPointerException on
        // null.
        TaggedCallbackHolder routes = new TaggedCallbackHolder(12);
        net.NetworkRoute route = new net.NetworkRoute();
        ((Set) routes.payload).add(route);
        routes.removeRoute(route);
        assertTrue(((Set) routes.payload).isEmpty());
        assertThrows(NullPointerException.class, () -> routes.removeRoute(null));
        TaggedCallbackHolder set = new TaggedCallbackHolder(0);
        // The view is live: entries added to the set later show through it, but writes to the view
        // itself are rejected.
        Set view = set.unmodifiableView();
        ((Set) set.payload).add("later");
        assertTrue(view.contains("later"));
        assertThrows(UnsupportedOperationException.class, () -> view.add("x"));
        // A NamedThreadFactory becomes a ThreadPoolExecutor whose threads carry the factory's
        // name, here exactly "pool".
        ThreadPoolExecutor pool = (ThreadPoolExecutor) new TaggedCallbackHolder(new threads.NamedThreadFactory("pool")).payload;
        assertEquals("pool", pool.submit(() -> Thread.currentThread().getName()).get());
        AudioSettings settings = new AudioSettings();
        settings.usage = AudioAttributes.USAGE_MEDIA;
        settings.allowedCapturePolicy = AudioAttributes.ALLOW_CAPTURE_BY_SYSTEM;
        // The AudioSettings usage and capture policy are carried into the resulting
        // AudioAttributes.
        AudioAttributes attributes = (AudioAttributes) new TaggedCallbackHolder(settings).payload;
        assertEquals(AudioAttributes.USAGE_MEDIA, attributes.getUsage());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_SYSTEM, attributes.getAllowedCapturePolicy());
        com.bumptech.glide.g_2 options = new com.bumptech.glide.g_2();
        options.a.put("size", 1);
        // The payload is a snapshot, so the entry added to options.a after construction does not
        // appear in it.
        Object copy = new TaggedCallbackHolder(options).payload;
        options.a.put("later", 2);
        assertEquals("{size=1}", copy.toString());
    }

    @Test
    public void fragmentManagerAndFutureCompletion() throws Exception {
        s_2 activity = Robolectric.buildActivity(s_2.class).get();
        activity.p.stateSaved = true;
        // noteStateNotSaved clears the stateSaved flag that was set just above.
        new TaggedCallbackHolder(activity, 0).noteStateNotSaved();
        assertFalse(activity.p.stateSaved);
        tasks.PendingResult future = new tasks.PendingResult();
        TaggedCallbackHolder holder = new TaggedCallbackHolder(future, 0);
        Exception first = new Exception();
        // Only the first setError takes effect: the future fails with that exception as its cause,
        // and the second call is ignored.
        holder.setError(first);
        holder.setError(new Exception());
        assertSame(first, assertThrows(ExecutionException.class, future::get).getCause());
    }

    @Test
    public void gridItemProvider() {
        p_2 grid = new p_2();
        TaggedCallbackHolder holder = new TaggedCallbackHolder(grid, 0);
        View view = new View(app);
        view.setLayoutParams(new androidx.leanback.widget.m_2(40, 10));
        // The width is measured at exactly 40 px to match the layout params; the height spec 0
        // means UNSPECIFIED with size 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), 0);
        grid.y.views.add(view);
        grid.u = 2;
        grid.t.count = 5;
        assertEquals(7, holder.n());
        Object[] added = new Object[1];
        assertEquals(40, holder.k(2, true, added, false));
        assertSame(view, added[0]);
        holder.i(view, 2, 40, 0, 100);
        assertEquals(100, holder.o(2));
        assertEquals(40, holder.s(2));
        grid.z |= 262144;
        assertEquals(140, holder.o(2));
        grid.S.c = true;
        holder.i(view, 2, 40, 0, 100);
        assertEquals(60, view.getLeft());
        holder.v(2);
        assertTrue(grid.children.isEmpty());
    }

    @Test
    public void cancelEpgAndToString() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        animator.start();
        // With tag 5, onCancel stops the running animator.
        new TaggedCallbackHolder(animator, 5).onCancel();
        assertFalse(animator.isRunning());
        androidx.fragment.app.s0_2 operation = new androidx.fragment.app.s0_2();
        new TaggedCallbackHolder(operation, 0).onCancel();
        assertTrue(operation.canceled);
        TextView text = new TextView(app);
        TaggedCallbackHolder epg = new TaggedCallbackHolder(new epg.EpgPresenter(text), 0);
        // The programs of a successful response are shown one per line.
        epg.onResponse(null, Response.success(new CatchUpEpgResponse(List.of("News", "Film"))));
        assertEquals("News\nFilm", text.getText().toString());
        // An empty list, a null body and a failure each clear the text. The text is set to "x"
        // first so that the clearing can be seen.
        for (Object body : new Object[]{new CatchUpEpgResponse(List.of()), null, epg}) {
            text.setText("x");
            if (body == epg) {
                epg.onFailure(null, null);
            } else {
                epg.onResponse(null, Response.success(body));
            }
            assertEquals("", text.getText().toString());
        }
        Object record = new fragments.FragmentRecord();
        // With tag 26, toString ends with {fragment=<record>}; with tag 0 that suffix is left out.
        assertTrue(new TaggedCallbackHolder(record, 26).toString().endsWith("{fragment=" + record + "}"));
        assertFalse(new TaggedCallbackHolder(record, 0).toString().contains("{fragment="));
    }
}
