// Stand-in for the data binding runtime's ViewDataBinding: a binding over a root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    public final View c;

    protected ViewDataBinding(View root) {
        c = root;
    }
}
