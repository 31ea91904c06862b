/*
 * Keeps the stored player name and the matching colour prompt in step with an edit field. Only
 * afterTextChanged acts. It writes the full current text under the player's key and formats it
 * into that player's colour label.
 */
package menu;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvitix.sos.R;
import com.ralvitix.sos.GameSettings;
import com.ralvitix.sos.activity.MenuActivity;

import databinding.PartialMultiplayerBinding;

/** Stores a player's typed name; that player's colour label follows it. */
public class PlayerNameWatcher implements TextWatcher {

    private final MenuActivity activity;
    private final PartialMultiplayerBinding binding;
    private final int player;

    public PlayerNameWatcher(MenuActivity activity, PartialMultiplayerBinding binding, int player) {
        this.activity = activity;
        this.binding = binding;
        this.player = player;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so each keystroke rewrites the stored name. An emptied field
        // stores an empty string, and the GameSettings name defaults then no longer apply.
        final String name = s.toString();
        GameSettings.prefs(activity).edit()
                .putString(player == 0 ? "player1_name" : "player2_name", name).apply();
        // Player 0 is player one; any other value is treated as player two.
        if (player == 0) {
            binding.playerOneColorLabel.setText(activity.getString(R.string.select_player1_color, name));
        } else {
            binding.playerTwoColorLabel.setText(activity.getString(R.string.select_player2_color, name));
        }
    }
}
