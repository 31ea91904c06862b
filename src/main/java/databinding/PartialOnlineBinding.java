package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout partial_online.xml: its root and the views the screens use. */
public class PartialOnlineBinding extends ViewDataBinding {

    public PartialOnlineBinding(View root) {
        super(root);
    }
}
