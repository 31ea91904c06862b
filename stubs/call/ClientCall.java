// Stand-in for the leaderboards client's call: the intent that shows a leaderboard.
package call;

import android.content.Intent;

import games.GamesClient;

public final class ClientCall {

    public ClientCall(GamesClient client, int kind) {
    }

    public Intent leaderboardIntent(String leaderboardId) {
        return new Intent("games.SHOW_LEADERBOARD").putExtra("leaderboard_id", leaderboardId);
    }
}
