// Stand-in for the Play Games client factory.
package games;

import android.content.Context;

public final class ClientFactory {

    public static GamesClient create(Context context) {
        return new GamesClientImpl(context);
    }
}
