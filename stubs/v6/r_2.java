// Stand-in for the drawable helper that the game calls: a mutable copy of a drawable.
package v6;

import android.graphics.drawable.Drawable;

public final class r_2 {

    public static Drawable G(Drawable drawable) {
        return drawable.getConstantState().newDrawable().mutate();
    }
}
