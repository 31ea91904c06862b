package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout partial_color_selector.xml: its root and the views the screens use. */
public class PartialColorSelectorBinding extends ViewDataBinding {

    public PartialColorSelectorBinding(View[] roots) {
        super(roots[0]);
    }
}
