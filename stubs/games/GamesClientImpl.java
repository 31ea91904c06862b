// Stand-in for the Play Games sign-in client: no sign-in service here, so the player counts as
// signed in, and a request's answer reaches its listener at once.
package games;

import android.content.Context;

import auth.SignInState;

import java.util.function.Supplier;

public class GamesClientImpl implements GamesClient {

    public interface Listener {
        void onComplete(SignInState state);
    }

    public static final class Request {

        private final SignInState state;

        Request(SignInState state) {
            this.state = state;
        }

        public void addListener(Listener listener) {
            listener.onComplete(state);
        }
    }

    public final Supplier<SignInState> accountSupplier = () -> new SignInState(true);
    public final Context api;

    GamesClientImpl(Context context) {
        api = context;
    }

    public static Request request(Context api, SignInState state) {
        return new Request(state);
    }
}
