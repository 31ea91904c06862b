package anim;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import util.AnimationHelper;

import vector.AnimatedVector;

/** When one animation ends, shows the next drawable in its image view and starts it. */
public class ChainedAnimationCallback extends Animatable2.AnimationCallback {

    private final ImageView image;
    private final AnimatedVector next;

    public ChainedAnimationCallback(AnimationHelper helper, ImageView image, AnimatedVector next, int kind) {
        this.image = image;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        image.setImageDrawable(next);
        next.start();
    }
}
