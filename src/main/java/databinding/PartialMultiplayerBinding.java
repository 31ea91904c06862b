/*
 * Resolves the two-player setup sheet's views once from the root. The embedded row and column
 * picker gets its own binding object, while the other fields are plain view lookups. A missing id
 * leaves its field null, and a null grid_picker view would make the nested binding's own lookups
 * fail.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ralvitix.sos.R;

/** The binding of layout partial_multiplayer.xml: its root and the views the screens use. */
public class PartialMultiplayerBinding extends ViewDataBinding {

    /**
     * A ViewGroup so drawTitle can replace its contents.
     */
    public final ViewGroup titleView;
    public final EditText playerOneName;
    public final EditText playerTwoName;
    /**
     * PlayerNameWatcher rewrites these labels with the typed name on each edit.
     */
    public final TextView playerOneColorLabel;
    public final TextView playerTwoColorLabel;
    /**
     * Swatch rows: ColorClickListener stores a tapped child's Integer tag, and markSecondColor
     * marks a child by its stored index.
     */
    public final LinearLayoutCompat playerOneColors;
    public final LinearLayoutCompat playerTwoColors;
    public final LinearLayoutCompat timeOptions;
    public final PartialRowColumnsPickerBinding gridPicker;
    public final ViewGroup playButton;

    public PartialMultiplayerBinding(View root) {
        super(root);
        titleView = root.findViewById(R.id.title_view);
        playerOneName = root.findViewById(R.id.player_one_name);
        playerTwoName = root.findViewById(R.id.player_two_name);
        playerOneColorLabel = root.findViewById(R.id.player_one_color_label);
        playerTwoColorLabel = root.findViewById(R.id.player_two_color_label);
        playerOneColors = root.findViewById(R.id.player_one_colors);
        playerTwoColors = root.findViewById(R.id.player_two_colors);
        timeOptions = root.findViewById(R.id.time_options);
        // The one-element array matches the nested binding's constructor, which reads only
        // roots[0].
        gridPicker = new PartialRowColumnsPickerBinding(new View[]{root.findViewById(R.id.grid_picker)});
        playButton = root.findViewById(R.id.lyt_play_multiplayer);
    }
}
