// Stand-in for AppCompat's delegate state holder: nothing of it is read.
package appcompat;

public class DelegateState {
}
