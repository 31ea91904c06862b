// Stand-in for the data binding runtime's DataBinderMapper: maps a layout id to its binding.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    public abstract List<DataBinderMapper> a();
}
