// Stand-in for the data binding runtime's DataBindingUtil: binds inflated or added layouts
// through the app's merged mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    /** Binds the children that the layout added to parent, from startChild on. */
    public static ViewDataBinding b(ViewGroup parent, int startChild, int layoutId) {
        final int count = parent.getChildCount() - startChild;
        if (count == 1) {
            return a.b(parent.getChildAt(startChild), layoutId);
        }
        final View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = parent.getChildAt(startChild + i);
        }
        return a.c(views, layoutId);
    }

    public static ViewDataBinding c(LayoutInflater inflater, int layoutId) {
        return a.b(inflater.inflate(layoutId, null, false), layoutId);
    }
}
