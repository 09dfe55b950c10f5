/*
 * Builds the context a view should inflate with: the materialThemeOverlay found in the attributes
 * or default style is layered over the given context, and then an explicit android:theme, or
 * app:theme when that is unset, is applied on top so it overrides the overlay. The given context
 * comes back unchanged when no overlay is set or when it already wraps that same overlay, which
 * prevents stacking identical wrappers as nested views call this.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themes.ThemedContextWrapper;

import iptv.tiivi.player.R;

/**
 * Wraps a context in the theme overlay given by {@code materialThemeOverlay} and re-applies
 * any {@code android:theme} / {@code app:theme} set in the same attributes.
 */
public abstract class ThemeOverlayHelper {
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray materialOverlays = context.obtainStyledAttributes(attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);

        int materialOverlay = materialOverlays.getResourceId(0, 0);

        // Recycled before any early return so the pooled TypedArray is released on every path.
        materialOverlays.recycle();

        boolean inheritContext = context instanceof ThemedContextWrapper
                && ((ThemedContextWrapper) context).themeResId == materialOverlay;

        if (materialOverlay == 0 || inheritContext) {
            return context;
        }

        ThemedContextWrapper materialThemedContext =
                new ThemedContextWrapper(context, materialOverlay);

        // No default style is passed here, so only theme attributes written on the view itself are
        // picked up.
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);

        int themeAttr = a.getResourceId(0, 0);
        int appThemeAttr = a.getResourceId(1, 0);

        a.recycle();

        if (themeAttr == 0) {
            themeAttr = appThemeAttr;
        }
        if (themeAttr != 0) {
            materialThemedContext.getTheme().applyStyle(themeAttr, true);
        }
        return materialThemedContext;
    }
}
