package com.ralvitix.sos;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings and scores, in the "game_data" preferences. */
public final class GameSettings {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("game_data", Context.MODE_PRIVATE);
    }

    public static String player1Name(Context context) {
        return prefs(context).getString("player1_name", "Player 1");
    }

    public static String player2Name(Context context) {
        return prefs(context).getString("player2_name", "Player 2");
    }

    public static int hardScore(Context context) {
        return prefs(context).getInt("score_hard", 0);
    }

    public static int totalScore(Context context) {
        return prefs(context).getInt("total_score", 0);
    }

    /** Sound is on unless the settings toggle turned it off. */
    public static boolean isSoundOn(Context context) {
        return prefs(context).getBoolean("sound", true);
    }

    /** The turn-time setting: -1 when the timer is off (option 0), else the chosen option. */
    public static int turnTimeSetting(Context context) {
        final int index = prefs(context).getInt("timer_index", 0);
        return index == 0 ? -1 : index;
    }
}
