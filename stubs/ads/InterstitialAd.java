// Stand-in for the ads SDK's interstitial ad: no ad service here, so it loads at once, shows
// nothing and reports itself dismissed as soon as it is shown.
package ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {

    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);
    }

    public interface ContentCallback {
        void onAdDismissedFullScreenContent();
    }

    private ContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(ContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
