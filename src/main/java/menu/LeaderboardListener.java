/*
 * Reacts to a sign-in result by opening a leaderboard. It returns at once unless the state says
 * signed in. Otherwise it builds the intent from the task's client with the leaderboard id string
 * and hands it to one of the activity's two result launchers.
 */
package menu;

import auth.SignInState;

import com.ralvitix.sos.R;
import com.ralvitix.sos.activity.MenuActivity;

import games.GamesClientImpl;

import task.ClientTask;

/** Once signed in, opens the leaderboard of the score type: 0 the total, 1 the hard score. */
public class LeaderboardListener implements GamesClientImpl.Listener {

    private final MenuActivity activity;
    private final int scoreType;
    private final ClientTask task;

    public LeaderboardListener(MenuActivity activity, int scoreType, ClientTask task) {
        this.activity = activity;
        this.scoreType = scoreType;
        this.task = task;
    }

    @Override
    public void onComplete(SignInState state) {
        if (!state.signedIn) {
            return;
        }
        // Any score type other than 0 takes the hard-score branch.
        if (scoreType == 0) {
            activity.firstResultLauncher.launch(task.call.leaderboardIntent(activity.getString(R.string.leaderboard_total_score_id)));
        } else {
            activity.secondResultLauncher.launch(task.call.leaderboardIntent(activity.getString(R.string.leaderboard_score_hard_id)));
        }
    }
}
