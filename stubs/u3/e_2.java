// Stand-in for the review library's logger.
package u3;

import android.util.Log;

import java.util.Locale;

public class e_2 {

    public final String l;

    public e_2(String tag) {
        l = tag;
    }

    public void a(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", b(l, format, args));
        }
    }

    public static String b(String tag, String format, Object[] args) {
        // Bad formats throw here; Play Core catches them.
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
