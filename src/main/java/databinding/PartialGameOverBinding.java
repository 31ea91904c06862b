/*
 * Resolves the result dialog's title area, avatar, score and two buttons from the root once, at
 * construction; a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvitix.sos.R;

/** The binding of layout partial_game_over.xml: its root and the views the screens use. */
public class PartialGameOverBinding extends ViewDataBinding {

    /**
     * A ViewGroup because drawTitle removes its children and adds a fresh text view.
     */
    public final ViewGroup lytTitle;
    public final ImageView ivAvatar;
    public final TextView tvScore;
    /**
     * GameOverDialogClickListener routes both of these to GameActivity's onClick.
     */
    public final View lytMenu;
    public final View lytRestart;

    public PartialGameOverBinding(View root) {
        super(root);
        lytTitle = root.findViewById(R.id.lyt_title);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvScore = root.findViewById(R.id.tv_score);
        lytMenu = root.findViewById(R.id.lytMenu);
        lytRestart = root.findViewById(R.id.lytRestart);
    }
}
