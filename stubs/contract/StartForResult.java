// Stand-in for AndroidX Activity's StartActivityForResult contract: an intent in, its result out.
package contract;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

public final class StartForResult {

    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    public Instrumentation.ActivityResult parseResult(int resultCode, Intent data) {
        return new Instrumentation.ActivityResult(resultCode, data);
    }
}
