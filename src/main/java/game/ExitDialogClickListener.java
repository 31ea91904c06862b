package game;

import com.ralvitix.sos.activity.GameActivity;

import databinding.PartialGameExitBinding;

/** Once the exit dialog's title is drawn, its buttons go to the game's onClick. */
public class ExitDialogClickListener implements Runnable {

    private final GameActivity activity;
    private final PartialGameExitBinding binding;

    public ExitDialogClickListener(GameActivity activity, PartialGameExitBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void run() {
        binding.lytYes.setOnClickListener(activity);
        binding.lytNo.setOnClickListener(activity);
    }
}
