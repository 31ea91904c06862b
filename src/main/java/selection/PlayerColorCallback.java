package selection;

import android.content.Context;
import android.view.ViewGroup;

import com.ralvitix.sos.R;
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
        final int index = activity.getSharedPreferences("game_data", Context.MODE_PRIVATE).getInt("player2_color_index", 1);
        AnimationHelper.selectChild(binding.computerColors, (ViewGroup) binding.computerColors.getChildAt(index), R.style.ImageViewBox, null);
    }
}
