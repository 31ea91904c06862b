// Stand-in for the Play Games sign-in result.
package auth;

public final class SignInState {

    public final boolean signedIn;

    public SignInState(boolean signedIn) {
        this.signedIn = signedIn;
    }
}
