/*
 * Chains the second colour marking after the first by passing player two's swatch row to
 * PlayerColorCallback.markSecondColor; kind is unused.
 */
package menu;

import com.ralvitix.sos.activity.MenuActivity;

import databinding.PartialMultiplayerBinding;

import selection.PlayerColorCallback;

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
        PlayerColorCallback.markSecondColor(activity, binding.playerTwoColors);
    }
}
