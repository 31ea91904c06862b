package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout partial_toast.xml: its root and the views the screens use. */
public class PartialToastBinding extends ViewDataBinding {

    public PartialToastBinding(View root) {
        super(root);
    }
}
