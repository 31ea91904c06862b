// Stand-in for the leaderboards client: no games service here, so it keeps the best score
// submitted for each leaderboard.
package y7;

import java.util.HashMap;
import java.util.Map;

public final class s_2 {

    private static final s_2 CLIENT = new s_2();
    public static final Map<String, Long> best = new HashMap<>();

    public static s_2 C() {
        return CLIENT;
    }

    public void a(String leaderboardId, long score) {
        best.merge(leaderboardId, score, Math::max);
    }
}
