package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout partial_select_grid.xml: its root and the views the screens use. */
public class PartialSelectGridBinding extends ViewDataBinding {

    public PartialSelectGridBinding(View root) {
        super(root);
    }
}
