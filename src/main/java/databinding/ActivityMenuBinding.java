/*
 * Resolves the menu screen's views once from the given root through findViewById and exposes them
 * as public final fields. A field is null when the root has no view with that id. Several field
 * names differ from their layout ids, such as singlePlayerButton reading lyt_single_player, so
 * match on the id when editing the layout.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ralvitix.sos.R;

/** The binding of layout activity_menu.xml: its root and the views the screens use. */
public class ActivityMenuBinding extends ViewDataBinding {

    public final AppCompatImageView logoImage;
    public final AppCompatImageView logoLetterO;
    public final AppCompatImageView logoLetterS;
    public final AppCompatImageView logoLine;
    /**
     * The three mode buttons are ViewGroups because AnimationHelper.setupButton draws its label as
     * a child view inside the button.
     */
    public final ViewGroup singlePlayerButton;
    public final ViewGroup multiplayerButton;
    public final ViewGroup onlineButton;
    public final View hangmanAd;
    public final View leaderboardButton;
    public final View rateButton;
    public final View settingsButton;
    /**
     * Plain text views for the hard and total scores that GameSettings reads from preferences.
     */
    public final TextView hardScoreText;
    public final TextView totalScoreText;

    public ActivityMenuBinding(View root) {
        super(root);
        logoImage = root.findViewById(R.id.logo_image);
        logoLetterO = root.findViewById(R.id.logo_letter_o);
        logoLetterS = root.findViewById(R.id.logo_letter_s);
        logoLine = root.findViewById(R.id.logo_line);
        singlePlayerButton = root.findViewById(R.id.lyt_single_player);
        multiplayerButton = root.findViewById(R.id.lyt_multi_player);
        onlineButton = root.findViewById(R.id.lyt_online);
        hangmanAd = root.findViewById(R.id.layout_ad_hangman);
        leaderboardButton = root.findViewById(R.id.iv_leaderboard);
        rateButton = root.findViewById(R.id.iv_rateing);
        settingsButton = root.findViewById(R.id.iv_settings);
        hardScoreText = root.findViewById(R.id.tv_score_hard);
        totalScoreText = root.findViewById(R.id.tv_total_score);
    }
}
