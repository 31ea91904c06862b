package game;

import com.ralvitix.sos.activity.GameActivity;

import v3.a_2;

/** Keeps the loaded interstitial for the game's exit or restart. */
public class InterstitialLoadCallback implements a_2.LoadCallback {

    private final GameActivity activity;

    public InterstitialLoadCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        activity.interstitialAd = ad;
    }
}
