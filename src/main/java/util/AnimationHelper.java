/*
 * Collects the screens' small view effects. One instance caches animations by id and manages the
 * timer border, and static helpers draw text titles, set scores and mark selections. The static
 * helpers that take a callback run it synchronously at the end, before returning, so chained steps
 * such as GameCallback run at once, nested in the caller's stack.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvitix.sos.R;

/** Draws the screens' titles, buttons, scores and markers, and plays their animations. */
public class AnimationHelper {

    /**
     * Holds the animation loaded most recently by preloadAnimation.
     */
    public Animation loadedAnimation;
    /**
     * A cache keyed by caller-chosen ids, filled lazily by playAnimation.
     */
    private final SparseArray<Animation> animations = new SparseArray<>();

    public void preloadAnimation(Context context, int id) {
        // Whatever the id, this loads the platform fade-in, so every id holds its own fade-in
        // instance.
        loadedAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animations.put(id, loadedAnimation);
    }

    /** Shows the avatar image in the view and plays the animation of that id over it. */
    public void playAnimation(Context context, ImageView view, int drawable, int id) {
        // A first use of an id loads and caches it; later calls reuse the same Animation object.
        if (animations.get(id) == null) {
            preloadAnimation(context, id);
        }
        view.setImageResource(drawable);
        view.startAnimation(animations.get(id));
    }

    /** Draws the border in the mover's timer area; setting -1 removes both borders. */
    public void updateTimerBorder(ViewGroup player1Timer, ViewGroup player2Timer, int setting, boolean player1Turn) {
        // Both old borders are removed first, so at most one border exists after the call.
        player1Timer.removeView(player1Timer.findViewById(R.id.iv_timer_border));
        player2Timer.removeView(player2Timer.findViewById(R.id.iv_timer_border));
        // -1 is turnTimeSetting's value for a disabled timer, so no border is drawn.
        if (setting == -1) {
            return;
        }
        final View border = new View(player1Timer.getContext());
        border.setId(R.id.iv_timer_border);
        border.setBackgroundColor(Color.BLACK);
        (player1Turn ? player1Timer : player2Timer).addView(border, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Draws the text into the title view in its colours, then runs the callback. */
    public static void drawTitle(String text, ViewGroup titleView, int textColor, int strokeColor, Runnable callback) {
        // Clears the group first, so repeated calls replace the title instead of stacking text
        // views.
        titleView.removeAllViews();
        final TextView title = new TextView(titleView.getContext());
        title.setText(text);
        title.setTextSize(20);
        title.setTextColor(textColor);
        // A zero-offset shadow of radius 1 in the stroke colour outlines the glyphs.
        title.setShadowLayer(1, 0, 0, strokeColor);
        titleView.addView(title);
        if (callback != null) {
            callback.run();
        }
    }

    public void setupTitle(String text, ViewGroup titleView) {
        drawTitle(text, titleView, Color.BLACK, Color.BLACK, null);
    }

    public void setupButton(String text, ViewGroup button, int fillColor, int textColor, int strokeColor, Runnable callback) {
        button.setBackgroundColor(fillColor);
        drawTitle(text, button, textColor, strokeColor, callback);
    }

    public static void setScore(TextView view, int score, Runnable callback) {
        // Shows the number as plain text; for example, 3 becomes "3".
        view.setText(String.valueOf(score));
        if (callback != null) {
            callback.run();
        }
    }

    public static void switchSelection(View sView, View oView, boolean selectingS, Runnable callback) {
        mark(sView, selectingS);
        mark(oView, !selectingS);
        if (callback != null) {
            callback.run();
        }
    }

    public static void switchTurn(View player1Turn, View player2Turn, boolean isPlayer1Turn) {
        player1Turn.setVisibility(isPlayer1Turn ? View.VISIBLE : View.INVISIBLE);
        player2Turn.setVisibility(isPlayer1Turn ? View.INVISIBLE : View.VISIBLE);
    }

    /** Marks the chosen child of the container and unmarks the others, then runs the callback. */
    public static void selectChild(ViewGroup container, ViewGroup chosen, int style, Runnable callback) {
        // Compares by reference, so a chosen view that is not a child of this container leaves
        // every child dimmed.
        for (int i = 0; i < container.getChildCount(); i++) {
            mark(container.getChildAt(i), container.getChildAt(i) == chosen);
        }
        if (callback != null) {
            callback.run();
        }
    }

    private static void mark(View view, boolean marked) {
        view.setSelected(marked);
        // Marked views are fully opaque and unmarked ones drop to 35% opacity.
        view.setAlpha(marked ? 1f : 0.35f);
    }
}
