// Stand-in for AndroidX's AnimatedVectorDrawableCompat: wraps the resource's drawable, plays a
// short reveal when started and then tells each registered callback that the animation ended.
package vector;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import java.util.ArrayList;
import java.util.List;

public class AnimatedVector extends DrawableWrapper implements Animatable {

    private final List<Animatable2.AnimationCallback> callbacks = new ArrayList<>();
    private ValueAnimator animator;

    private AnimatedVector(Drawable drawable) {
        super(drawable);
    }

    public static AnimatedVector create(Context context, int id) {
        return new AnimatedVector(context.getDrawable(id).mutate());
    }

    public void registerCallback(Animatable2.AnimationCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void start() {
        // Fades the alpha from 0 to 255 over 250 ms, unlike AndroidX, which plays the animations
        // defined in the resource.
        animator = ValueAnimator.ofInt(0, 255).setDuration(250);
        animator.addUpdateListener(a -> setAlpha((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (Animatable2.AnimationCallback callback : new ArrayList<>(callbacks)) {
                    callback.onAnimationEnd(AnimatedVector.this);
                }
            }
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }
}
