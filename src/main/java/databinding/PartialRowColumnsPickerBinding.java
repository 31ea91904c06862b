package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvitix.sos.R;

import widget.NumberRangePicker;

/** The binding of layout partial_row_columns_picker.xml: its root and the views the screens use. */
public class PartialRowColumnsPickerBinding extends ViewDataBinding {

    public final NumberRangePicker rowsPicker;
    public final NumberRangePicker columnsPicker;

    public PartialRowColumnsPickerBinding(View[] roots) {
        super(roots[0]);
        final View root = roots[0];
        rowsPicker = root.findViewById(R.id.rows_picker);
        columnsPicker = root.findViewById(R.id.columns_picker);
    }
}
