/*
 * One listener class drives two seek bars chosen by type: 0 turns progress into the owning
 * window's screen brightness, and any other value treats the layout as a volume bar that sets the
 * music stream volume and chooses a matching icon. Both tracking-touch callbacks do nothing, so
 * all work happens on each progress change.
 */
package app.widget;

import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import iptv.tiivi.player.R;

import tv.vivo.player.components.BrightnessSeekBar;
import tv.vivo.player.components.VolumeSeekBar;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final ConstraintLayout layout;
    public final int type;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SeekBarChangeListener(ConstraintLayout layout, int type) {
        this.type = type;
        this.layout = layout;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                BrightnessSeekBar brightnessBar = (BrightnessSeekBar) this.layout;
                // Progress 0 to 255 maps to 0.0 to 1.0; 128 gives about 0.502. With no window
                // attached the change is ignored.
                float brightness = progress / 255.0f;
                Window window = brightnessBar.window;
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.screenBrightness = brightness;
                    window.setAttributes(layoutParams);
                }
                break;
            default: {
                VolumeSeekBar volumeBar = (VolumeSeekBar) this.layout;
                // Only user drags set the system volume; programmatic progress changes just
                // refresh the icon.
                if (fromUser) {
                    // Flags 0 leaves out FLAG_SHOW_UI, so the system volume panel does not appear
                    // while dragging.
                    volumeBar.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
                // Bands are thirds of maxVolume in integer arithmetic: with max 15, 0 is mute, 1
                // to 4 down, 5 to 9 normal and 10 to 15 up.
                if (progress == 0) {
                    volumeBar.icon.setImageResource(R.drawable.ic_volume_mute);
                } else if (progress < volumeBar.maxVolume / 3) {
                    volumeBar.icon.setImageResource(R.drawable.ic_volume_down);
                } else if (progress < (volumeBar.maxVolume * 2) / 3) {
                    volumeBar.icon.setImageResource(R.drawable.ic_volume);
                } else {
                    volumeBar.icon.setImageResource(R.drawable.ic_volume_up);
                }
            }
            break;
        }
    }
}
