/*
 * Builds the mapper list once in the constructor: the app-package mapper comes first, followed by
 * the mappers its a() returns. Both lookups walk that list in the same order and return the first
 * non-null binding, or null when no mapper knows the layout id.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's merged mapper: asks the app's own mapper, then the mappers that it lists, and
 * returns the first binding found.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Order decides which binding wins when two mappers can bind the same layout id.
     */
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        final DataBinderMapper app = new com.ralvitix.sos.DataBinderMapperImpl();
        mappers.add(app);
        // Only one level is merged: mappers listed by the added mappers are not expanded here.
        mappers.addAll(app.a());
    }

    @Override
    public ViewDataBinding b(View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            final ViewDataBinding binding = mapper.b(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            final ViewDataBinding binding = mapper.c(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> a() {
        // Returns the live field rather than a copy, so a caller that edits it changes the lookup
        // order.
        return mappers;
    }
}
