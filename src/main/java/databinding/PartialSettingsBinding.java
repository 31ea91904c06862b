package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvitix.sos.R;

import widget.ToggleSwitch;

/** The binding of layout partial_settings.xml: its root and the views the screens use. */
public class PartialSettingsBinding extends ViewDataBinding {

    public final ToggleSwitch settingToggle;
    public final View exitButton;
    public final View cancelButton;

    public PartialSettingsBinding(View root) {
        super(root);
        settingToggle = root.findViewById(R.id.setting_toggle);
        exitButton = root.findViewById(R.id.exit_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }
}
