/*
 * Drives GameActivity under Robolectric. Each test stores settings in the game_data preferences
 * and builds the activity, then taps the S and O selectors and the grid cells. It advances the
 * main looper so that animations, timers and computer replies run. Assertions read the activity's
 * fields (grid, scores, turn, empty-cell count, input lock, dialogs, ad) and its bound views; in
 * two-player games playerScore holds player 1's lines and computerScore holds player 2's. prefs()
 * and idle() are static so that MenuActivityTest can reuse them.
 */
package com.ralvitix.sos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvitix.sos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private GameActivity game;
    /**
     * Incremented by the media provider; each test gets a new instance, so the count starts at 0.
     */
    private int sounds;

    @Before
    public void hostMedia() {
        // Called whenever the media shadow needs a sound's info: it counts the sound and gives it
        // a 100 ms length with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds++;
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    static SharedPreferences.Editor prefs() {
        // Opens the same file, in private mode, that the activity reads; callers chain their puts
        // and commit, so the values are written before the next start.
        return RuntimeEnvironment.getApplication().getSharedPreferences("game_data", 0).edit();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void start(int rows, int columns, boolean computer) {
        // Written before the build because the activity reads the grid size during setup; the
        // values persist for later start() calls in the same test.
        prefs().putInt("grid_rows", rows).putInt("grid_columns", columns).commit();
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        // The extra is added only for a computer game, so a two-player intent carries none.
        if (computer) {
            intent.putExtra("is_computer", true);
        }
        game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    private FrameLayout cell(int row, int column) {
        // Cells are tagged row_column counting from zero; for example, the bottom-left cell of a 3
        // by 3 grid is 2_0.
        return game.binding.lytGrid.findViewWithTag(row + "_" + column);
    }

    /** Chooses the symbol, taps the cell and lets every animation that follows run. */
    private void play(char symbol, int row, int column) {
        (symbol == 's' ? game.binding.lytSelectionS : game.binding.lytSelectionO).performClick();
        cell(row, column).performClick();
        idle(3000);
    }

    private static String title(View dialogRoot) {
        return ((TextView) ((ViewGroup) dialogRoot.findViewById(R.id.lyt_title)).getChildAt(0)).getText().toString();
    }

    @Test
    public void boardHasStoredSizeAndPlayerColours() {
        prefs().putInt("player1_color_index", 2).putInt("player2_color_index", 4).commit();
        start(4, 7, false);
        // The grid has one child per row, and each row holds one cell per column: 4 rows here, and
        // row 3 holds 7 cells.
        assertEquals(4, game.binding.lytGrid.getChildCount());
        assertEquals(7, ((ViewGroup) game.binding.lytGrid.getChildAt(3)).getChildCount());
        final String[] colors = game.getResources().getStringArray(R.array.player_colors);
        // Colour indexes 2 and 4 pick entries of player_colors, which are tinted in MULTIPLY mode
        // onto each player's icon background.
        assertEquals(new PorterDuffColorFilter(Color.parseColor(colors[2]), PorterDuff.Mode.MULTIPLY), game.binding.ivPlayer1.getBackground().getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.parseColor(colors[4]), PorterDuff.Mode.MULTIPLY), game.binding.ivPlayer2.getBackground().getColorFilter());
        assertEquals("Player 1", game.binding.tvPlayer1Name.getText().toString());
        assertEquals(View.VISIBLE, game.binding.lytPlayer2Timer.getVisibility());
        // S starts selected, so the unselected O is drawn fainter.
        assertTrue(game.binding.lytSelectionO.getAlpha() < game.binding.lytSelectionS.getAlpha());

        // The same stored size and colours apply, but a computer game hides player 1's name and
        // player 2's timer.
        start(3, 3, true);
        assertEquals(View.GONE, game.binding.tvPlayer1Name.getVisibility());
        assertEquals(View.GONE, game.binding.lytPlayer2Timer.getVisibility());
    }

    @Test
    public void lineScoresForItsMoverWhoPlaysAgain() {
        start(3, 3, false);
        // Player 1's S makes no line, so the turn passes; player 2 plays the O, then player 1's S
        // at 2,2 closes the diagonal, scores 1 and keeps the turn.
        play('s', 0, 0);
        assertFalse(game.player1Turn);
        play('o', 1, 1);
        play('s', 2, 2);
        assertEquals(1, game.playerScore);
        assertEquals(0, game.computerScore);
        assertTrue(game.player1Turn);
        assertEquals("1", game.binding.tvPlayer1Score.getText().toString());
        // the box, the O and the line drawn through it
        assertEquals(3, cell(1, 1).getChildCount());
    }

    @Test
    public void filledCellAndLockedInputIgnoreTaps() {
        start(3, 3, false);
        play('s', 1, 1);
        // Tapping the occupied cell again changes nothing: 8 cells stay empty and it is still
        // player 2's turn.
        play('o', 1, 1);
        assertEquals(8, game.emptyCellCount);
        assertFalse(game.player1Turn);
        // With input locked, even an empty cell ignores the tap.
        game.inputLocked = true;
        play('o', 0, 0);
        assertEquals(8, game.emptyCellCount);
    }

    @Test
    public void linesCountInAllFourDirectionsAtTheEdges() {
        start(4, 4, false);
        // down column 0, along row 3, up the anti-diagonal with the O last, then down the diagonal
        final String moves = "s00 o10 s20 s31 o32 s33 s03 s21 o12 s01 s23";
        for (String move : moves.split(" ")) {
            play(move.charAt(0), move.charAt(1) - '0', move.charAt(2) - '0');
        }
        // The moves make four lines, but scoring moves keep the turn, so only the total is
        // checked, not who owns each line.
        assertEquals(4, game.playerScore + game.computerScore);
    }

    @Test
    public void oneSClosingTwoLinesScoresTwo() {
        start(3, 3, false);
        play('s', 0, 2);
        play('o', 0, 1);
        play('s', 2, 0);
        play('o', 1, 0);
        // Player 1 makes the first, third and fifth moves; this S at 0,0 closes row 0 through 0,1
        // and column 0 through 1,0, scoring 2.
        play('s', 0, 0);
        assertEquals(2, game.playerScore);
        assertEquals(0, game.computerScore);
    }

    @Test
    public void computerAnswersThePlayersMove() {
        start(3, 3, true);
        play('s', 1, 1);
        // The player's move and the computer's reply leave 7 of the 9 cells empty, then control
        // returns to the player.
        assertEquals(7, game.emptyCellCount);
        assertTrue(game.player1Turn);
        assertFalse(game.inputLocked);
    }

    @Test
    public void computerCompletesAnOpenLine() {
        prefs().putInt("difficulty_level", 2).commit();
        start(3, 3, true);
        // The board is held in three places that are kept in step by hand here: grid, each cell's
        // tag_empty tag, and emptyCellCount.
        game.grid[0][0] = 's';
        cell(0, 0).setTag(R.id.tag_empty, 's');
        game.grid[0][1] = 'o';
        cell(0, 1).setTag(R.id.tag_empty, 'o');
        game.emptyCellCount -= 2;
        game.player1Turn = false;
        // Called directly on the computer's turn; at difficulty 2 it fills 0,2 to finish S O S
        // across row 0.
        game.playComputerTurn();
        idle(3000);
        assertEquals('s', game.grid[0][2]);
        assertEquals(1, game.computerScore);
    }

    @Test
    public void timeUpPassesTheTurn() {
        prefs().putInt("timer_index", 1).commit();
        start(3, 3, false);
        assertNotNull(game.binding.lytPlayer1Timer.findViewById(R.id.iv_timer_border));
        idle(9000);
        // With timer_index 1 the turn is still player 1's after 9 s and has passed to player 2 by
        // 10.1 s, with the border moving to the other timer.
        assertTrue(game.player1Turn);
        idle(1100);
        assertFalse(game.player1Turn);
        assertNull(game.binding.lytPlayer1Timer.findViewById(R.id.iv_timer_border));
        assertNotNull(game.binding.lytPlayer2Timer.findViewById(R.id.iv_timer_border));
    }

    @Test
    public void winnerGetsConfettiThenTheResult() {
        start(1, 3, false);
        play('s', 0, 0);
        play('o', 0, 1);
        play('s', 0, 2);
        assertEquals(2, game.binding.konfettiView.k.size());
        // A win holds the result back: there is no dialog after the moves' 3 s, and it shows once
        // 5 s more have passed.
        assertNull(game.gameOverDialog);
        idle(5000);
        assertTrue(game.gameOverDialog.isShowing());
        assertEquals("Player 1 Win!", title(game.gameOverDialog.getWindow().getDecorView()));
    }

    @Test
    public void drawAndComputerWinShowTheResultAtOnce() {
        start(1, 2, false);
        play('s', 0, 0);
        play('o', 0, 1);
        // A 1 by 2 board cannot hold a line: S then O fills it, and the draw shows with no extra
        // wait.
        assertTrue(game.gameOverDialog.isShowing());
        assertEquals("Match drawn!", title(game.gameOverDialog.getWindow().getDecorView()));

        start(1, 2, true);
        // Preset so the computer's filling move leaves it ahead 1 to 0; its win leaves
        // konfettiView.k empty and stores no score.
        game.computerScore = 1;
        play('s', 0, 0);
        assertTrue(game.binding.konfettiView.k.isEmpty());
        assertEquals("Computer Win!", title(game.gameOverDialog.getWindow().getDecorView()));
        assertEquals(0, game.getSharedPreferences("game_data", 0).getInt("total_score", 0));
    }

    @Test
    public void winsAgainstTheComputerAreStoredAndSubmitted() {
        prefs().putInt("total_score", 4).putInt("score_hard", 10).commit();
        start(1, 2, true);
        // Preset to 3 for the player against the computer's 0: total_score becomes 4 plus 3, which
        // is 7, and that is stored and reported for the total-score leaderboard.
        game.playerScore = 3;
        play('s', 0, 0);
        idle(5000);
        assertEquals(7, game.getSharedPreferences("game_data", 0).getInt("total_score", 0));
        assertEquals(7L, (long) games.LeaderboardsClient.best.get(game.getString(R.string.leaderboard_total_score_id)));
        assertEquals("SOS made: 3", ((TextView) game.gameOverDialog.findViewById(R.id.tv_score)).getText().toString());

        prefs().putInt("difficulty_level", 2).commit();
        start(1, 2, true);
        game.playerScore = 2;
        play('s', 0, 0);
        idle(5000);
        // At difficulty 2 the 2 points go to score_hard, 10 plus 2, and total_score stays at 7.
        assertEquals(12, game.getSharedPreferences("game_data", 0).getInt("score_hard", 0));
        assertEquals(7, game.getSharedPreferences("game_data", 0).getInt("total_score", 0));
    }

    @Test
    public void backAsksBeforeLeavingThroughTheAd() {
        start(3, 3, false);
        assertNotNull(game.interstitialAd);
        // Back shows the exit dialog; No only closes it, while Yes clears the ad and finishes the
        // activity.
        game.onBackPressed();
        assertTrue(game.exitDialog.isShowing());
        game.exitDialog.findViewById(R.id.lytNo).performClick();
        assertFalse(game.exitDialog.isShowing());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        game.exitDialog.findViewById(R.id.lytYes).performClick();
        assertNull(game.interstitialAd);
        assertTrue(game.isFinishing());
    }

    @Test
    public void resultDialogLeavesOrRestarts() {
        start(1, 2, true);
        play('s', 0, 0);
        // Menu finishes without starting anything; Restart finishes and starts a new game that
        // carries is_computer.
        game.gameOverDialog.findViewById(R.id.lytMenu).performClick();
        assertTrue(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());

        start(1, 2, true);
        play('s', 0, 0);
        game.gameOverDialog.findViewById(R.id.lytRestart).performClick();
        assertTrue(game.isFinishing());
        assertTrue(shadowOf(game).getNextStartedActivity().getBooleanExtra("is_computer", false));

        // without an ad, the restart waits for the review request, which fails here
        start(1, 2, false);
        play('s', 0, 0);
        play('o', 0, 1);
        // Cleared by hand so that Restart takes the path without an ad.
        game.interstitialAd = null;
        game.gameOverDialog.findViewById(R.id.lytRestart).performClick();
        assertTrue(game.isFinishing());
        assertEquals(GameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundFollowsTheSetting() {
        start(3, 3, false);
        play('s', 0, 0);
        // The first move plays one sound; with sound off, the next two moves add none.
        assertEquals(1, sounds);
        prefs().putBoolean("sound", false).commit();
        play('o', 0, 1);
        play('s', 0, 2);
        assertEquals(1, sounds);
    }
}
