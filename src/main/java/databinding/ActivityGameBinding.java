/*
 * Resolves every view of the game screen once, at construction, and keeps each in a public final
 * field so screen code reaches it without searching again. Each field is filled by findViewById on
 * the given root, so a field holds null when the root has no view with that id. Later changes to
 * the view tree are not reflected in these fields.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvitix.sos.R;

import ads.BannerView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/** The binding of layout activity_game.xml: its root and the views the screens use. */
public class ActivityGameBinding extends ViewDataBinding {

    public final ImageView ivPlayer1;
    public final ImageView ivPlayer2;
    public final TextView tvPlayer1Name;
    public final TextView tvPlayer2Name;
    public final TextView tvPlayer1Score;
    public final TextView tvPlayer2Score;
    /**
     * Typed as ViewGroup so children can be added and removed, which
     * AnimationHelper.updateTimerBorder needs from its timer arguments.
     */
    public final ViewGroup lytPlayer1Timer;
    public final ViewGroup lytPlayer2Timer;
    /**
     * GameCallback passes these two to AnimationHelper.switchTurn, which shows one and hides the
     * other.
     */
    public final View lytPlayer1Turn;
    public final View lytPlayer2Turn;
    /**
     * Fit AnimationHelper.switchSelection, which marks one of the pair and dims the other.
     */
    public final View lytSelectionS;
    public final View lytSelectionO;
    public final ViewGroup lytGrid;
    public final BannerView adView;
    public final KonfettiView konfettiView;

    public ActivityGameBinding(View root) {
        super(root);
        ivPlayer1 = root.findViewById(R.id.iv_player1);
        ivPlayer2 = root.findViewById(R.id.iv_player2);
        tvPlayer1Name = root.findViewById(R.id.tv_player1_name);
        tvPlayer2Name = root.findViewById(R.id.tv_player2_name);
        tvPlayer1Score = root.findViewById(R.id.tv_player1_score);
        tvPlayer2Score = root.findViewById(R.id.tv_player2_score);
        lytPlayer1Timer = root.findViewById(R.id.lyt_player1_timer);
        lytPlayer2Timer = root.findViewById(R.id.lyt_player2_timer);
        lytPlayer1Turn = root.findViewById(R.id.lyt_player1_turn);
        lytPlayer2Turn = root.findViewById(R.id.lyt_player2_turn);
        lytSelectionS = root.findViewById(R.id.lyt_selection_s);
        lytSelectionO = root.findViewById(R.id.lyt_selection_o);
        lytGrid = root.findViewById(R.id.lyt_grid);
        adView = root.findViewById(R.id.ad_view);
        konfettiView = root.findViewById(R.id.konfetti_view);
    }
}
