package menu;

import android.content.DialogInterface;

/** A mode sheet was shown. The sheet opens at its full height, so nothing is left to do. */
public class DialogShowListener implements DialogInterface.OnShowListener {

    public DialogShowListener(int kind) {
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }
}
