/*
 * Builds a volume control that puts an icon beside a seek bar whose range runs from 0 to the music
 * stream's maximum volume and which starts at the current volume. Bar changes go to a
 * SeekBarChangeListener built with this view and tag 1.
 */
package tv.vivo.player.components;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.widget.SeekBarChangeListener;

public class VolumeSeekBar extends ConstraintLayout {
    public final AudioManager audioManager;
    public final int maxVolume;
    public final ImageView icon;
    public final SeekBar seekBar;

    public VolumeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        icon = new ImageView(context);
        seekBar = new SeekBar(context);
        // The range is set before the progress so that positions map one-to-one onto stream volume
        // steps and the starting value falls inside that range.
        seekBar.setMax(maxVolume);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
        // This runs after the listener is attached, so a change from the initial 0 reaches the
        // listener with fromUser false; ControlsTest shows that such calls only update the icon.
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        addView(icon);
        addView(seekBar);
    }
}
