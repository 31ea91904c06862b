// Stand-in for the Play Games SDK entry point: remembers the context it was initialized with.
package games;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesSdk {

    public static volatile boolean initialized;
    public static final AtomicReference<GamesSdk> instance = new AtomicReference<>();
    public final Context context;

    private GamesSdk(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        instance.set(new GamesSdk(context.getApplicationContext()));
        initialized = true;
    }
}
