package y0;

import com.ralvitix.sos.activity.GameActivity;

import j4.g_2;

import k5.r_2;

/** The review request is done, whatever its outcome: the game restarts. */
public class a_2 implements r_2.Listener {

    private final GameActivity activity;

    public a_2(GameActivity activity, g_2 reviewManager) {
        this.activity = activity;
    }

    @Override
    public void a(r_2 task) {
        activity.exitGame();
    }
}
