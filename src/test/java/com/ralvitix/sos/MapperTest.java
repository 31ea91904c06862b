/*
 * Checks the mapper held in DataBindingUtil.a. Each app layout is inflated without a parent and
 * passed with its own id, and must come back as its generated binding class, through both the
 * single-view and the view-array entry points. It also pins down the failure cases: a view passed
 * with another layout's id, or with no layout behind it, throws, while an unknown id or an empty
 * array gives null.
 */
package com.ralvitix.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private View inflate(int layout) {
        // A null root that is not attached returns the inflated layout's own root view, which is
        // the view the mapper is handed.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    @Test
    public void eachLayoutGetsItsBindingOnlyWithItsTag() {
        // Each row holds a layout id and the binding class it must map to; partial_single_player
        // pairs with PartialSingleBinding, so the names need not match.
        final Object[][] layouts = {
                {R.layout.activity_game, ActivityGameBinding.class}, {R.layout.activity_menu, ActivityMenuBinding.class},
                {R.layout.partial_color_selector, PartialColorSelectorBinding.class},
                {R.layout.partial_difficulty_level, PartialDifficultyLevelBinding.class},
                {R.layout.partial_game_exit, PartialGameExitBinding.class}, {R.layout.partial_game_over, PartialGameOverBinding.class},
                {R.layout.partial_multiplayer, PartialMultiplayerBinding.class}, {R.layout.partial_online, PartialOnlineBinding.class},
                {R.layout.partial_row_columns_picker, PartialRowColumnsPickerBinding.class},
                {R.layout.partial_select_grid, PartialSelectGridBinding.class}, {R.layout.partial_settings, PartialSettingsBinding.class},
                {R.layout.partial_single_player, PartialSingleBinding.class},
                {R.layout.partial_time_selector, PartialTimeSelectorBinding.class}, {R.layout.partial_toast, PartialToastBinding.class}};
        for (Object[] layout : layouts) {
            // The classes are compared exactly, so a subclass would fail.
            assertEquals(layout[1], DataBindingUtil.a.b(inflate((Integer) layout[0]), (Integer) layout[0]).getClass());
        }
        assertEquals(PartialTimeSelectorBinding.class, DataBindingUtil.a.c(
                new View[]{inflate(R.layout.partial_time_selector)}, R.layout.partial_time_selector).getClass());

        final View settings = inflate(R.layout.partial_settings);
        // A real layout root passed under another layout's id is refused rather than bound.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.a.b(settings, R.layout.partial_toast));
        assertThrows(RuntimeException.class, () -> DataBindingUtil.a.b(new View(context), R.layout.partial_toast));
        // An id the mapper does not know gives null, not an exception.
        assertNull(DataBindingUtil.a.b(settings, android.R.layout.simple_list_item_1));
        assertNull(DataBindingUtil.a.c(new View[0], R.layout.partial_time_selector));
    }
}
