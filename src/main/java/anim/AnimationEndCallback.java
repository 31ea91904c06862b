/*
 * Adapts a Runnable to an Animatable2 end callback; the kind argument is ignored, and each end
 * event runs the step.
 */
package anim;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/** Runs the given step when the animation ends. */
public class AnimationEndCallback extends Animatable2.AnimationCallback {

    private final Runnable next;

    public AnimationEndCallback(Runnable next, int kind) {
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        next.run();
    }
}
