// Stand-in for AppCompat's AppCompatDelegate: only the static state that the menu reads.
package appcompat;

public class CompatDelegate {

    public static final DelegateState state = new DelegateState();
}
