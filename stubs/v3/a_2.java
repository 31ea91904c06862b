// Stand-in for the ads SDK's interstitial ad: no ad service here, so it loads at once, shows
// nothing and reports itself dismissed as soon as it is shown.
package v3;

import android.app.Activity;
import android.content.Context;

public class a_2 {

    public interface LoadCallback {
        void onAdLoaded(a_2 ad);
    }

    public interface ContentCallback {
        void onAdDismissedFullScreenContent();
    }

    private ContentCallback contentCallback;

    public static void load(Context context, String adUnitId, i3.h_2 request, LoadCallback callback) {
        callback.onAdLoaded(new a_2());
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
