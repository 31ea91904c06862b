// Stand-in for the leaderboards client: no games service here, so it keeps the best score
// submitted for each leaderboard.
package games;

import java.util.HashMap;
import java.util.Map;

public final class LeaderboardsClient {

    private static final LeaderboardsClient CLIENT = new LeaderboardsClient();
    public static final Map<String, Long> best = new HashMap<>();

    public static LeaderboardsClient get() {
        return CLIENT;
    }

    public void submitScore(String leaderboardId, long score) {
        best.merge(leaderboardId, score, Math::max);
    }
}
