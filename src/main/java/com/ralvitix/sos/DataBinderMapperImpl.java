/*
 * Maps a layout resource id and its inflated root view, or views, to the binding object generated
 * for that layout. A static table first turns each known R.layout id into a local constant from 1
 * to 14. `b` handles a single root view and covers all fourteen layouts, while `c` handles an
 * array of roots and covers only the four layouts whose bindings take a View array. Both methods
 * require the root's tag to be exactly "layout/<layout name>_0", and both return null for layout
 * ids the table does not hold. `a` supplies one further mapper from the data binding base adapters
 * library.
 */
package com.ralvitix.sos;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityGameBinding;
import databinding.ActivityMenuBinding;
import databinding.PartialColorSelectorBinding;
import databinding.PartialDifficultyLevelBinding;
import databinding.PartialGameExitBinding;
import databinding.PartialGameOverBinding;
import databinding.PartialMultiplayerBinding;
import databinding.PartialOnlineBinding;
import databinding.PartialRowColumnsPickerBinding;
import databinding.PartialSelectGridBinding;
import databinding.PartialSettingsBinding;
import databinding.PartialSingleBinding;
import databinding.PartialTimeSelectorBinding;
import databinding.PartialToastBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered layouts share one scheme: a local constant, a put in the static block, and a case in
 * `b`, plus a case in `c` for multi-root bindings; a layout missing from any of these is not
 * bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * "layout not handled here" in both lookup methods.
     */
    public static final int LAYOUT_ACTIVITYGAME = 1;

    public static final int LAYOUT_ACTIVITYMENU = 2;

    public static final int LAYOUT_PARTIALCOLORSELECTOR = 3;

    public static final int LAYOUT_PARTIALDIFFICULTYLEVEL = 4;

    public static final int LAYOUT_PARTIALGAMEEXIT = 5;

    public static final int LAYOUT_PARTIALGAMEOVER = 6;

    public static final int LAYOUT_PARTIALMULTIPLAYER = 7;

    public static final int LAYOUT_PARTIALONLINE = 8;

    public static final int LAYOUT_PARTIALROWCOLUMNSPICKER = 9;

    public static final int LAYOUT_PARTIALSELECTGRID = 10;

    public static final int LAYOUT_PARTIALSETTINGS = 11;

    public static final int LAYOUT_PARTIALSINGLEPLAYER = 12;

    public static final int LAYOUT_PARTIALTIMESELECTOR = 13;

    public static final int LAYOUT_PARTIALTOAST = 14;

    /**
     * Capacity 14 equals the number of entries the static block puts, so filling it needs no
     * growth.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // The static initializer runs once, when the class loads, so the table is complete before
        // `b` or `c` can read it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_color_selector, LAYOUT_PARTIALCOLORSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_difficulty_level, LAYOUT_PARTIALDIFFICULTYLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_game_exit, LAYOUT_PARTIALGAMEEXIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_game_over, LAYOUT_PARTIALGAMEOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_multiplayer, LAYOUT_PARTIALMULTIPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_online, LAYOUT_PARTIALONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_row_columns_picker, LAYOUT_PARTIALROWCOLUMNSPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_select_grid, LAYOUT_PARTIALSELECTGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_settings, LAYOUT_PARTIALSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_single_player, LAYOUT_PARTIALSINGLEPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_time_selector, LAYOUT_PARTIALTIMESELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_toast, LAYOUT_PARTIALTOAST);
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive value means the id was found in the table; an unknown id skips the tag
        // check entirely and ends in null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged view fails here, before the switch, even when its layout id is known, so
            // callers must pass views whose tags were set when the layout was inflated.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYGAME: {
                    // Calling equals on the literal means a tag that is not a String simply fails
                    // the match and is reported in the exception text instead of causing a
                    // ClassCastException.
                    if("layout/activity_game_0".equals(tag)) {
                        return new ActivityGameBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMENU: {
                    if("layout/activity_menu_0".equals(tag)) {
                        return new ActivityMenuBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALCOLORSELECTOR: {
                    if("layout/partial_color_selector_0".equals(tag)) {
                        // Bindings that also serve `c` take a View array, so the single view is
                        // wrapped in a one-element array and goes through the same constructor.
                        return new PartialColorSelectorBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for partial_color_selector is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALDIFFICULTYLEVEL: {
                    if("layout/partial_difficulty_level_0".equals(tag)) {
                        return new PartialDifficultyLevelBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for partial_difficulty_level is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALGAMEEXIT: {
                    if("layout/partial_game_exit_0".equals(tag)) {
                        return new PartialGameExitBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for partial_game_exit is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALGAMEOVER: {
                    if("layout/partial_game_over_0".equals(tag)) {
                        return new PartialGameOverBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for partial_game_over is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALMULTIPLAYER: {
                    if("layout/partial_multiplayer_0".equals(tag)) {
                        return new PartialMultiplayerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for partial_multiplayer is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALONLINE: {
                    if("layout/partial_online_0".equals(tag)) {
                        return new PartialOnlineBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for partial_online is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALROWCOLUMNSPICKER: {
                    if("layout/partial_row_columns_picker_0".equals(tag)) {
                        return new PartialRowColumnsPickerBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for partial_row_columns_picker is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALSELECTGRID: {
                    if("layout/partial_select_grid_0".equals(tag)) {
                        return new PartialSelectGridBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for partial_select_grid is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALSETTINGS: {
                    if("layout/partial_settings_0".equals(tag)) {
                        return new PartialSettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for partial_settings is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALSINGLEPLAYER: {
                    if("layout/partial_single_player_0".equals(tag)) {
                        return new PartialSingleBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for partial_single_player is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALTIMESELECTOR: {
                    if("layout/partial_time_selector_0".equals(tag)) {
                        return new PartialTimeSelectorBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for partial_time_selector is invalid. Received: " + tag);
                }
                case LAYOUT_PARTIALTOAST: {
                    if("layout/partial_toast_0".equals(tag)) {
                        return new PartialToastBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for partial_toast is invalid. Received: " + tag);
                }
            }
        }
        // Every value from 1 to 14 has a case that either returns or throws, so control reaches
        // this line only for layout ids missing from the table.
        return null;
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the remaining roots are passed to the binding
            // constructor unchecked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            case LAYOUT_PARTIALCOLORSELECTOR: {
                if("layout/partial_color_selector_0".equals(tag)) {
                    return new PartialColorSelectorBinding(views);
                }
                throw new IllegalArgumentException("The tag for partial_color_selector is invalid. Received: " + tag);
            }
            case LAYOUT_PARTIALDIFFICULTYLEVEL: {
                if("layout/partial_difficulty_level_0".equals(tag)) {
                    return new PartialDifficultyLevelBinding(views);
                }
                throw new IllegalArgumentException("The tag for partial_difficulty_level is invalid. Received: " + tag);
            }
            case LAYOUT_PARTIALROWCOLUMNSPICKER: {
                if("layout/partial_row_columns_picker_0".equals(tag)) {
                    return new PartialRowColumnsPickerBinding(views);
                }
                throw new IllegalArgumentException("The tag for partial_row_columns_picker is invalid. Received: " + tag);
            }
            case LAYOUT_PARTIALTIMESELECTOR: {
                if("layout/partial_time_selector_0".equals(tag)) {
                    return new PartialTimeSelectorBinding(views);
                }
                throw new IllegalArgumentException("The tag for partial_time_selector is invalid. Received: " + tag);
            }
            }
        }
        // Reached for unknown ids and for registered layouts without an array constructor, such as
        // activity_game with local id 1.
        return null;
    }

    @Override
    public final List<DataBinderMapper> a() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
