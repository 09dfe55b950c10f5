/*
 * Layout holding one seek bar with a range of 0 to 255, whose changes go to a
 * SeekBarChangeListener of kind 0 that receives this view.
 */
package tv.vivo.player.components;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Window;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.widget.SeekBarChangeListener;

public class BrightnessSeekBar extends ConstraintLayout {
    public final Window window;
    public final SeekBar seekBar;

    public BrightnessSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Null when the view is created with a context that is not an Activity, such as a wrapping
        // context.
        window = context instanceof Activity ? ((Activity) context).getWindow() : null;
        seekBar = new SeekBar(context);
        seekBar.setMax(255);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
        addView(seekBar);
    }
}
