// Stand-in for the drawable loader that the game calls: the resource's drawable.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class c_2 {

    public static Drawable R(Context context, int id) {
        return context.getDrawable(id);
    }
}
