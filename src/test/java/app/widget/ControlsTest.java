/*
 * Tests the brightness and volume bars and ThemeOverlayHelper under Robolectric. The volume test
 * calls the bar's change listener directly and reads back the music stream volume and the resource
 * id of the icon's drawable. The theme tests build attribute sets that hold a dark
 * materialThemeOverlay and, optionally, a light theme attribute, then compare the background
 * colours that result.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.SeekBar;

import app.AppTestCase;
import app.theme.ThemeOverlayHelper;

import iptv.tiivi.player.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

import themes.ThemedContextWrapper;

import tv.vivo.player.components.BrightnessSeekBar;
import tv.vivo.player.components.VolumeSeekBar;

public class ControlsTest extends AppTestCase {

    @Test
    public void brightnessFollowsTheBarOnlyWithAWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Progress 128 sets the window's screenBrightness to 0.50, within 0.01.
        new BrightnessSeekBar(activity, null).seekBar.setProgress(128);
        assertEquals(0.50f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
        // An application context has no window; here the test only requires that this call does
        // not throw.
        new BrightnessSeekBar(RuntimeEnvironment.getApplication(), null).seekBar.setProgress(128);
    }

    @Test
    public void volumeSetByUserAndIconByLevel() {
        VolumeSeekBar bar = new VolumeSeekBar(RuntimeEnvironment.getApplication(), null);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar.seekBar).getOnSeekBarChangeListener();
        // The icon changes at thirds of maxVolume. For example, a max of 15 gives third 5 and
        // levels 0, 4, 5, 9, 10, which show mute, down, plain, plain and up.
        int third = bar.maxVolume / 3;
        int[] levels = {0, third - 1, third, 2 * third - 1, 2 * third};
        int[] icons = {R.drawable.ic_volume_mute, R.drawable.ic_volume_down, R.drawable.ic_volume,
                R.drawable.ic_volume, R.drawable.ic_volume_up};
        for (int i = 0; i < levels.length; i++) {
            listener.onProgressChanged(bar.seekBar, levels[i], true);
            // Stream 3 is AudioManager.STREAM_MUSIC, the stream the bar was sized from.
            assertEquals(levels[i], bar.audioManager.getStreamVolume(3));
            assertEquals(icons[i], shadowOf(bar.icon.getDrawable()).getCreatedFromResId());
        }
        // A change with fromUser false leaves the volume at the last value the user set, but the
        // icon still follows level 1, which is below one third.
        listener.onProgressChanged(bar.seekBar, 1, false);
        assertEquals(2 * third, bar.audioManager.getStreamVolume(3));
        assertEquals(R.drawable.ic_volume_down, shadowOf(bar.icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * Resolves colorBackground through the context's theme, following references, and returns the
     * raw colour data.
     */
    static int background(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    /**
     * A non-zero themeAttr is set to the light overlay, on top of the dark materialThemeOverlay
     * that is always present.
     */
    static Context themed(Context base, int themeAttr) {
        AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/ThemeOverlay.Material.Dark");
        if (themeAttr != 0) {
            attrs.addAttribute(themeAttr, "@android:style/ThemeOverlay.Material.Light");
        }
        return ThemeOverlayHelper.createThemedContext(base, attrs.build(), 0, 0);
    }

    @Test
    public void themeOverlayWrapsOnceAndAppliesTheViewTheme() {
        Context app = RuntimeEnvironment.getApplication();
        int dark = android.R.style.ThemeOverlay_Material_Dark;
        ThemedContextWrapper overlay = (ThemedContextWrapper) themed(app, 0);
        assertEquals(dark, overlay.themeResId);
        // Wrapping a context that is already wrapped returns it unchanged, so overlays are not
        // stacked.
        assertSame(overlay, themed(overlay, 0));
        // Without a materialThemeOverlay attribute, the base context itself is returned.
        assertSame(app, ThemeOverlayHelper.createThemedContext(app, Robolectric.buildAttributeSet().build(), 0, 0));
        int light = background(new ContextThemeWrapper(app, android.R.style.ThemeOverlay_Material_Light));
        // A theme attribute in the view's attributes is applied over the overlay, whether it is
        // android:theme or the app's theme attribute, so the background matches the light overlay.
        assertEquals(light, background(themed(app, android.R.attr.theme)));
        assertEquals(light, background(themed(app, R.attr.theme)));
    }
}
