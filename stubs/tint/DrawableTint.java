// Stand-in for AndroidX Core's DrawableCompat tinting: the framework Drawable.setTint.
package tint;

import android.graphics.drawable.Drawable;

public final class DrawableTint {

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
