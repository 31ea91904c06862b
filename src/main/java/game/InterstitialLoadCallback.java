package game;

import ads.InterstitialAd;

import com.ralvitix.sos.activity.GameActivity;

/** Keeps the loaded interstitial for the game's exit or restart. */
public class InterstitialLoadCallback implements InterstitialAd.LoadCallback {

    private final GameActivity activity;

    public InterstitialLoadCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }
}
