/*
 * Resolves the single-player setup sheet's views once from the root, including a nested binding
 * for the shared row and column picker. A missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ralvitix.sos.R;

/** The binding of layout partial_single_player.xml: its root and the views the screens use. */
public class PartialSingleBinding extends ViewDataBinding {

    public final ViewGroup titleView;
    public final TextView playerColorLabel;
    public final TextView computerColorLabel;
    /**
     * Swatch rows for the player and the computer; PlayerColorCallback marks the computer's stored
     * colour in the second row.
     */
    public final LinearLayoutCompat playerColors;
    public final LinearLayoutCompat computerColors;
    /**
     * Options here suit OptionClickListener with a kind other than 0, which stores the
     * difficulty_level key.
     */
    public final LinearLayoutCompat difficultyLevels;
    public final PartialRowColumnsPickerBinding gridPicker;
    public final ViewGroup playButton;

    public PartialSingleBinding(View root) {
        super(root);
        titleView = root.findViewById(R.id.title_view);
        playerColorLabel = root.findViewById(R.id.player_color_label);
        computerColorLabel = root.findViewById(R.id.computer_color_label);
        playerColors = root.findViewById(R.id.player_colors);
        computerColors = root.findViewById(R.id.computer_colors);
        difficultyLevels = root.findViewById(R.id.difficulty_levels);
        // The one-element array matches the nested binding's constructor, which reads only
        // roots[0].
        gridPicker = new PartialRowColumnsPickerBinding(new View[]{root.findViewById(R.id.grid_picker)});
        playButton = root.findViewById(R.id.lyt_play_single_player);
    }
}
