package menu;

import android.app.Dialog;
import android.view.View;

import com.ralvitix.sos.activity.MenuActivity;

/** The settings dialog's buttons: 0 closes it and leaves the app, 1 only closes it. */
public class SettingsClickListener implements View.OnClickListener {

    private final MenuActivity activity;
    private final Dialog dialog;
    private final int kind;

    public SettingsClickListener(MenuActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 0) {
            activity.finishAffinity();
        }
    }
}
