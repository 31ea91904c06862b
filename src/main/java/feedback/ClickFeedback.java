/*
 * Plays the virtual-key haptic on the activity's decor view, so callers need no view of their own.
 */
package feedback;

import android.app.Activity;
import android.view.HapticFeedbackConstants;

/** Haptic feedback for a tap. */
public final class ClickFeedback {

    public static void perform(Activity activity) {
        activity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
