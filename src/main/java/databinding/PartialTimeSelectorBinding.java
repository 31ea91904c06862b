package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout partial_time_selector.xml: its root and the views the screens use. */
public class PartialTimeSelectorBinding extends ViewDataBinding {

    public PartialTimeSelectorBinding(View[] roots) {
        super(roots[0]);
    }
}
