package game;

import com.ralvitix.sos.activity.GameActivity;

import databinding.PartialGameOverBinding;

/** Once the result dialog's title is drawn, its buttons go to the game's onClick. */
public class GameOverDialogClickListener implements Runnable {

    private final GameActivity activity;
    private final PartialGameOverBinding binding;

    public GameOverDialogClickListener(GameActivity activity, PartialGameOverBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void run() {
        binding.lytMenu.setOnClickListener(activity);
        binding.lytRestart.setOnClickListener(activity);
    }
}
