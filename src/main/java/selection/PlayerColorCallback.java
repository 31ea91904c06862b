package selection;

import android.view.ViewGroup;

import com.ralvitix.sos.R;
import com.ralvitix.sos.GameSettings;
import com.ralvitix.sos.activity.MenuActivity;

import databinding.PartialSingleBinding;

import util.AnimationHelper;

/** After the player's colour is marked, marks the computer's stored colour. */
public class PlayerColorCallback implements Runnable {

    private final MenuActivity activity;
    private final PartialSingleBinding binding;

    public PlayerColorCallback(MenuActivity activity, PartialSingleBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void run() {
        markSecondColor(activity, binding.computerColors);
    }

    /** Marks the stored second colour (the computer's or player two's) in its row. */
    public static void markSecondColor(MenuActivity activity, ViewGroup colors) {
        final int index = GameSettings.prefs(activity).getInt("player2_color_index", 1);
        AnimationHelper.selectChild(colors, (ViewGroup) colors.getChildAt(index), R.style.ImageViewBox, null);
    }
}
