package callback;

import androidx.activity.result.ActivityResultCallback;

/**
 * The menu's end-of-step callbacks (logo, buttons, difficulty marker) and its leaderboard
 * results: none of them has anything left to do.
 */
public class MenuCallback implements Runnable, ActivityResultCallback<Object> {

    public MenuCallback(int kind) {
    }

    @Override
    public void run() {
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
