// Stand-in for Play services' precondition checks.
package check;

public final class Checks {

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
