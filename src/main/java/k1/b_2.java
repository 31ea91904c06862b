package k1;

import android.content.SharedPreferences;

/** The score store: edits the preferences that the stored scores are read from. */
public final class b_2 {

    private final SharedPreferences prefs;

    public b_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
