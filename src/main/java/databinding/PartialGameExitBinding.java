package databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.ralvitix.sos.R;

/** The binding of layout partial_game_exit.xml: its root and the views the screens use. */
public class PartialGameExitBinding extends ViewDataBinding {

    public final ViewGroup lytTitle;
    public final View lytYes;
    public final View lytNo;

    public PartialGameExitBinding(View root) {
        super(root);
        lytTitle = root.findViewById(R.id.lyt_title);
        lytYes = root.findViewById(R.id.lytYes);
        lytNo = root.findViewById(R.id.lytNo);
    }
}
