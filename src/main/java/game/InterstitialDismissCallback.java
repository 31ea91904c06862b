package game;

import ads.InterstitialAd;

import com.ralvitix.sos.activity.GameActivity;

/** After the interstitial: leaves when an exit was requested, else restarts the game. */
public class InterstitialDismissCallback implements InterstitialAd.ContentCallback {

    private final GameActivity activity;

    public InterstitialDismissCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.interstitialAd = null;
        if (activity.exitRequested) {
            activity.onBackPressed();
        } else {
            activity.exitGame();
        }
    }
}
