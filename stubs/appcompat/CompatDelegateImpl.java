// Stand-in for AppCompat's delegate implementation: shows or hides the window's action bar.
package appcompat;

import android.app.ActionBar;
import android.app.Activity;

public class CompatDelegateImpl {

    public boolean configured;
    private final Activity activity;

    CompatDelegateImpl(Activity activity) {
        this.activity = activity;
    }

    public void configure(boolean showActionBar) {
        final ActionBar bar = activity.getActionBar();
        if (bar == null) {
            return;
        }
        if (showActionBar) {
            bar.show();
        } else {
            bar.hide();
        }
    }
}
