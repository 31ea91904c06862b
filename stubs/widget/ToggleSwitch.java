// Stand-in for the settings' toggle library: the framework Switch, with setOn and a toggle listener.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class ToggleSwitch extends Switch {

    public interface OnToggledListener {
        void onSwitched(ToggleSwitch toggle, boolean isOn);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOn(boolean on) {
        setChecked(on);
    }

    public void setOnToggledListener(final OnToggledListener listener) {
        setOnCheckedChangeListener((button, isOn) -> listener.onSwitched(this, isOn));
    }
}
