/*
 * Implements both the number-picker and the toggle interfaces, so one class serves the grid
 * pickers and the sound switch. Each change is written straight to preferences with apply().
 */
package menu;

import android.content.SharedPreferences;
import android.widget.NumberPicker;

import com.ralvitix.sos.GameSettings;
import com.ralvitix.sos.activity.MenuActivity;

import widget.ToggleSwitch;

/** Stores a changed value: kinds 0 and 2 the grid rows, 1 and 3 the columns, 4 the sound toggle. */
public class MenuValueListener implements NumberPicker.OnValueChangeListener, ToggleSwitch.OnToggledListener {

    private final MenuActivity activity;
    private final int kind;

    public MenuValueListener(MenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private SharedPreferences.Editor editor() {
        return GameSettings.prefs(activity).edit();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // Parity picks the key: kinds 0 and 2 are even and store rows; 1 and 3 are odd and store
        // columns.
        editor().putInt(kind % 2 == 0 ? "grid_rows" : "grid_columns", newValue).apply();
    }

    @Override
    public void onSwitched(ToggleSwitch toggle, boolean isOn) {
        // Ignores kind, so any instance wired to a toggle stores the sound flag.
        editor().putBoolean("sound", isOn).apply();
    }
}
