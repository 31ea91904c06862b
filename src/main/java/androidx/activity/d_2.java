package androidx.activity;

import com.ralvitix.sos.activity.GameActivity;

/** After the winner's confetti: the result dialog. */
public class d_2 implements Runnable {

    private final GameActivity activity;

    public d_2(GameActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showGameOverDialog();
    }
}
