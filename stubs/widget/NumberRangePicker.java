// Stand-in for the grid pickers' number picker library: the framework NumberPicker, with its
// range taken from the layout's android:min and android:max.
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberRangePicker extends NumberPicker {

    public NumberRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray range = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
        setMinValue(range.getInt(1, 0));
        setMaxValue(range.getInt(0, 0));
        range.recycle();
    }
}
