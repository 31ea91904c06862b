/*
 * Handles a tap in a row of colour swatches. The tapped view's tag must be an Integer, and it is
 * written as the chosen colour index under player one's key or the second side's key. Every child
 * of the row is then re-marked, so only the tapped swatch stays highlighted.
 */
package menu;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralvitix.sos.R;
import com.ralvitix.sos.GameSettings;
import com.ralvitix.sos.activity.MenuActivity;

import util.AnimationHelper;

/** A colour's tap: stores it as the player's (or the second side's) colour and marks it. */
public class ColorClickListener implements View.OnClickListener {

    private final MenuActivity activity;
    private final boolean isPlayerOne;
    private final LinearLayoutCompat container;

    public ColorClickListener(MenuActivity activity, boolean isPlayerOne, LinearLayoutCompat container) {
        this.activity = activity;
        this.isPlayerOne = isPlayerOne;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        GameSettings.prefs(activity).edit()
                .putInt(isPlayerOne ? "player1_color_index" : "player2_color_index", (Integer) view.getTag()).apply();
        // The tapped view must be a ViewGroup, or this cast throws.
        AnimationHelper.selectChild(container, (ViewGroup) view, R.style.ImageViewBox, null);
    }
}
