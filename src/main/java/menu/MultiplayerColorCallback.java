package menu;

import android.content.Context;
import android.view.ViewGroup;

import com.ralvitix.sos.R;
import com.ralvitix.sos.activity.MenuActivity;

import databinding.PartialMultiplayerBinding;

import util.AnimationHelper;

/** After player one's colour is marked, marks player two's stored colour. */
public class MultiplayerColorCallback implements Runnable {

    private final MenuActivity activity;
    private final PartialMultiplayerBinding binding;

    public MultiplayerColorCallback(MenuActivity activity, PartialMultiplayerBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void run() {
        final int index = activity.getSharedPreferences("game_data", Context.MODE_PRIVATE).getInt("player2_color_index", 1);
        AnimationHelper.selectChild(binding.playerTwoColors, (ViewGroup) binding.playerTwoColors.getChildAt(index), R.style.ImageViewBox, null);
    }
}
