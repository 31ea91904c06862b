package e;

import android.view.View;

import com.ralvitix.sos.activity.GameActivity;

/** A tap on a board cell. */
public class b_2 implements View.OnClickListener {

    private final GameActivity activity;

    public b_2(GameActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCellTapped(view);
    }
}
