// Stand-in for AndroidX's VectorDrawableCompat: the resource's own drawable, wrapped.
package vector;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class VectorImage extends DrawableWrapper {

    private VectorImage(Drawable drawable) {
        super(drawable);
    }

    public static VectorImage create(Resources res, int id, Resources.Theme theme) {
        return new VectorImage(res.getDrawable(id, theme).mutate());
    }
}
