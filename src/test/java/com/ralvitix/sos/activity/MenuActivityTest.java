/*
 * Drives MenuActivity under Robolectric. Each test stores preferences, builds the menu through an
 * ActivityController, and taps its buttons and the controls of the dialogs they open. It then
 * checks the stored preferences, the dialogs and the intents the menu started. For the play
 * sheets, the started intent is used to build a GameActivity, so the assertions read what the game
 * actually receives; prefs() and idle() come from GameActivityTest, so both tests share the
 * game_data preferences.
 */
package com.ralvitix.sos.activity;

import static com.ralvitix.sos.activity.GameActivityTest.idle;
import static com.ralvitix.sos.activity.GameActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralvitix.sos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Kept so that a test can pause and resume the menu later.
     */
    private ActivityController<MenuActivity> controller;
    private MenuActivity menu;

    private void start() {
        controller = Robolectric.buildActivity(MenuActivity.class).setup();
        menu = controller.get();
    }

    private SharedPreferences stored() {
        // Reads back the file that prefs() writes, after taps.
        return menu.getSharedPreferences("game_data", 0);
    }

    private Intent nextStarted() {
        // Takes the oldest started intent off Robolectric's queue, so each call matches one
        // earlier click.
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Children are taken by position; a colour's position is its index in player_colors, as the
     * sheet tests check.
     */
    private void tapChild(Dialog sheet, int container, int index) {
        ((ViewGroup) sheet.findViewById(container)).getChildAt(index).performClick();
    }

    private GameActivity play(Dialog sheet, int playButton) {
        sheet.findViewById(playButton).performClick();
        assertFalse(sheet.isShowing());
        // Building the game from the intent the sheet started shows what reached it, whether
        // through the intent or through stored preferences.
        return Robolectric.buildActivity(GameActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void logoPlaysPieceByPieceAndLabelsShowTheScores() {
        prefs().putInt("total_score", 5).putInt("score_hard", 2).commit();
        start();
        // The labels read the stored scores when the menu starts.
        assertEquals("Total score: 5", menu.binding.totalScoreText.getText().toString());
        assertEquals("Hard score: 2", menu.binding.hardScoreText.getText().toString());
        // each piece is shown when the one before it has played
        idle(1000);
        assertNotNull(menu.binding.logoImage.getDrawable());
        assertNotNull(menu.binding.logoLetterO.getDrawable());
        assertNotNull(menu.binding.logoLetterS.getDrawable());
        assertNotNull(menu.binding.logoLine.getDrawable());

        prefs().putInt("total_score", 9).commit();
        // Resuming reads the scores again, so a score stored in the meantime shows, here 9.
        controller.pause().resume();
        assertEquals("Total score: 9", menu.binding.totalScoreText.getText().toString());
    }

    @Test
    public void settingsToggleSoundCancelOrExit() {
        prefs().putBoolean("sound", false).commit();
        start();
        menu.binding.settingsButton.performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        final TextView toggle = settings.findViewById(R.id.setting_toggle);
        // The switch starts from the stored false; a single tap stores true at once, with no
        // confirmation.
        assertFalse(((android.widget.Switch) toggle).isChecked());
        toggle.performClick();
        assertTrue(stored().getBoolean("sound", false));
        // Cancel only closes the dialog; Exit, below, closes it and finishes the menu.
        settings.findViewById(R.id.cancel_button).performClick();
        assertFalse(settings.isShowing());
        assertFalse(menu.isFinishing());

        menu.binding.settingsButton.performClick();
        settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.exit_button).performClick();
        assertFalse(settings.isShowing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void storeLinksFallBackToTheWeb() {
        start();
        // Starting an intent that nothing can handle now throws, as on a device, so the menu's
        // fallback runs.
        shadowOf(menu.getApplication()).checkActivities(true);
        final ShadowPackageManager packages = shadowOf(menu.getPackageManager());
        final ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        final IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        // So far only a browser handles http and https.
        packages.addIntentFilterForActivity(browser, web);

        // With no market handler, rate opens the http store page and the hangman button opens the
        // https one.
        menu.binding.rateButton.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.ralvitix.sos", nextStarted().getDataString());
        menu.binding.hangmanAd.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.androidcss.hangman", nextStarted().getDataString());

        final ComponentName store = new ComponentName("app.store", "app.store.Store");
        packages.addActivityIfNotPresent(store);
        final IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        packages.addIntentFilterForActivity(store, market);
        // Once a market handler exists, both buttons use the market URI instead.
        menu.binding.rateButton.performClick();
        assertEquals("market://details?id=com.ralvitix.sos", nextStarted().getDataString());
        menu.binding.hangmanAd.performClick();
        assertEquals("market://details?id=com.androidcss.hangman", nextStarted().getDataString());
    }

    @Test
    public void leaderboardsOpenByScoreType() {
        start();
        // The leaderboard button and the total score label open the total board through
        // startActivityForResult, with its id in leaderboard_id; the hard label opens the hard
        // board.
        menu.binding.leaderboardButton.performClick();
        assertEquals(menu.getString(R.string.leaderboard_total_score_id),
                shadowOf(menu).getNextStartedActivityForResult().intent.getStringExtra("leaderboard_id"));
        menu.binding.totalScoreText.performClick();
        assertEquals(menu.getString(R.string.leaderboard_total_score_id),
                shadowOf(menu).getNextStartedActivityForResult().intent.getStringExtra("leaderboard_id"));
        menu.binding.hardScoreText.performClick();
        assertEquals(menu.getString(R.string.leaderboard_score_hard_id),
                shadowOf(menu).getNextStartedActivityForResult().intent.getStringExtra("leaderboard_id"));
    }

    @Test
    public void shareSendsText() {
        start();
        // The online button starts a plain-text ACTION_SEND whose text mentions SOS Game and ends
        // with details?id= followed by the package name.
        menu.binding.onlineButton.performClick();
        final Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("SOS Game"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + menu.getPackageName()));
    }

    @Test
    public void singlePlayerSheetStoresChoicesAndStartsAComputerGame() {
        prefs().putInt("grid_rows", 7).putInt("grid_columns", 4).putInt("player2_color_index", 3).commit();
        start();
        menu.binding.singlePlayerButton.performClick();
        final Dialog sheet = menu.modeDialog;
        assertTrue(sheet.isShowing());
        final NumberPicker rows = sheet.findViewById(R.id.rows_picker);
        final NumberPicker columns = sheet.findViewById(R.id.columns_picker);
        // The pickers open at the stored 7 by 4, with rows starting at 3 and columns going up to
        // 10, and the stored computer colour 3 is preselected.
        assertEquals(7, rows.getValue());
        assertEquals(4, columns.getValue());
        assertEquals(3, rows.getMinValue());
        assertEquals(10, columns.getMaxValue());
        assertTrue(((ViewGroup) sheet.findViewById(R.id.computer_colors)).getChildAt(3).isSelected());

        // The listeners are called directly, since setting a value in code does not notify them:
        // rows go from 7 to 5 and columns from 4 to 8.
        shadowOf(rows).getOnValueChangeListener().onValueChange(rows, 7, 5);
        shadowOf(columns).getOnValueChangeListener().onValueChange(columns, 4, 8);
        tapChild(sheet, R.id.player_colors, 1);
        tapChild(sheet, R.id.computer_colors, 5);
        tapChild(sheet, R.id.difficulty_levels, 2);
        // Tapping a difficulty marks it as selected.
        assertTrue(((ViewGroup) sheet.findViewById(R.id.difficulty_levels)).getChildAt(2).isSelected());

        // The game gets a computer opponent, a 5 by 8 grid, difficulty 2, and colours 1 and 5 from
        // player_colors.
        final GameActivity game = play(sheet, R.id.lyt_play_single_player);
        assertTrue(game.vsComputer);
        assertEquals(5, game.gridRows);
        assertEquals(8, game.gridColumns);
        assertEquals(2, game.difficulty);
        final String[] colors = menu.getResources().getStringArray(R.array.player_colors);
        assertEquals(colors[1], game.player1Color);
        assertEquals(colors[5], game.player2Color);
    }

    @Test
    public void twoPlayerSheetStoresNamesTimeAndGrid() {
        start();
        menu.binding.multiplayerButton.performClick();
        final Dialog sheet = menu.modeDialog;
        ((EditText) sheet.findViewById(R.id.player_one_name)).setText("Ann");
        ((EditText) sheet.findViewById(R.id.player_two_name)).setText("Bob");
        // The colour labels follow the typed names.
        assertEquals("Select Ann's colour", ((TextView) sheet.findViewById(R.id.player_one_color_label)).getText().toString());
        assertEquals("Select Bob's colour", ((TextView) sheet.findViewById(R.id.player_two_color_label)).getText().toString());
        tapChild(sheet, R.id.player_one_colors, 4);
        tapChild(sheet, R.id.player_two_colors, 0);
        // Time option 2 gives the game 20 timer seconds.
        tapChild(sheet, R.id.time_options, 2);
        final NumberPicker rows = sheet.findViewById(R.id.rows_picker);
        // Rows are changed to 3 through the listener.
        shadowOf(rows).getOnValueChangeListener().onValueChange(rows, 6, 3);

        // The result is a two-player game with the typed names, chosen colours 4 and 0, 20 s per
        // turn and 3 rows.
        final GameActivity game = play(sheet, R.id.lyt_play_multiplayer);
        assertFalse(game.vsComputer);
        assertEquals("Ann", game.binding.tvPlayer1Name.getText().toString());
        assertEquals("Bob", game.binding.tvPlayer2Name.getText().toString());
        assertEquals(20, game.timerSeconds);
        assertEquals(3, game.gridRows);
        final String[] colors = menu.getResources().getStringArray(R.array.player_colors);
        assertEquals(colors[4], game.player1Color);
        assertEquals(colors[0], game.player2Color);
    }
}
