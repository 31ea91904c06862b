// Stand-in for AndroidX Activity's ActivityResultLauncher: starts a registered contract's intent.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);
}
