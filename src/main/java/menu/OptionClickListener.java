/*
 * Handles a tap among timer or difficulty options by writing the tapped view's Integer tag to
 * preferences and then re-marking the option row so only the tapped child stays highlighted.
 */
package menu;

import android.view.View;
import android.view.ViewGroup;

import com.ralvitix.sos.R;
import com.ralvitix.sos.GameSettings;
import com.ralvitix.sos.activity.MenuActivity;

import util.AnimationHelper;

/** An option's tap: kind 0 stores the turn time, kind 1 the difficulty; the option is marked. */
public class OptionClickListener implements View.OnClickListener {

    private final MenuActivity activity;
    private final ViewGroup container;
    private final int kind;

    public OptionClickListener(MenuActivity activity, ViewGroup container, int kind) {
        this.activity = activity;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        GameSettings.prefs(activity).edit()
                .putInt(kind == 0 ? "timer_index" : "difficulty_level", (Integer) view.getTag()).apply();
        AnimationHelper.selectChild(container, (ViewGroup) view, kind == 0 ? R.style.ImageViewBox : R.style.ImageViewAvdCircleDiffLevel, null);
    }
}
