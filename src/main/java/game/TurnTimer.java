package game;

import android.os.CountDownTimer;

import com.ralvitix.sos.activity.GameActivity;

/** Counts down a turn; when the time is up the turn passes to the other player. */
public class TurnTimer extends CountDownTimer {

    private final GameActivity activity;

    public TurnTimer(GameActivity activity, long millis) {
        super(millis, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.advanceTurn();
    }
}
