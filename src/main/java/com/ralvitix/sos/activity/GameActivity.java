/*
 * Runs one SOS match on an Android screen, either between two people or against a computer
 * opponent, on a grid whose size, colours, timer and difficulty come from the game_data
 * preferences. onCreate builds a grid of cell views tagged row_col and a parallel char array. Each
 * accepted tap goes through onCellTapped, which records the letter, queues every S-O-S line it
 * completes in pendingMoves and starts the letter animation. advanceTurn draws the queued lines
 * one per call, then ends the game, keeps the turn after a line, or passes the turn by restarting
 * the timer or letting playComputerTurn choose a cell through placeMove. At game end the code
 * shows confetti and a result dialog that stores scores, then leaves or restarts through
 * onBackPressed, showAdOrReview and exitGame.
 */
package com.ralvitix.sos.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import ads.AdRequest;
import ads.InterstitialAd;

import anim.AnimationEndCallback;
import anim.ChainedAnimationCallback;

import com.ralvitix.sos.GameSettings;
import com.ralvitix.sos.R;

import databinding.ActivityGameBinding;
import databinding.PartialGameExitBinding;
import databinding.PartialGameOverBinding;

import appcompat.CompatActivity;
import appcompat.CompatDelegateImpl;

import game.ExitDialogClickListener;
import game.GameCallback;
import game.GameOverDialogClickListener;
import game.InterstitialDismissCallback;
import game.InterstitialLoadCallback;
import game.TurnTimer;

import games.LeaderboardsClient;

import theme.ThemedContext;

import j4.g_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import k5.i_2;
import k5.r_2;

import k6.d_2;

import l6.j_2;

import model.CellScore;
import model.SosLine;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import vector.VectorImage;

import dialog.SheetDialog;

import util.AnimationHelper;

public class GameActivity extends CompatActivity
        implements View.OnClickListener {

    /**
     * Equals the default value of a char, so a grid entry that still holds it marks a cell no one
     * has played. It is also used as a zero argument and as a preference default.
     */
    public static final int NO_VALUE = 0;

    public ActivityGameBinding binding;
    public final AnimationHelper animator = new AnimationHelper();
    public int gridRows;
    public int gridColumns;
    /**
     * Holds 's', 'o' or 0 for each cell, indexed [row][column]. It mirrors each cell view's
     * tag_empty tag, which holds 'x' until the cell is played. The line checks and the computer
     * read this array, while the tap guard reads the tag.
     */
    public char[][] grid;
    public SheetDialog exitDialog, gameOverDialog;
    public String player1Color, player2Color;

    /**
     * emptyCellCount starts at rows times columns and falls by one for each accepted tap; when it
     * reaches zero, advanceTurn ends the game. timerSetting stays -1 when no turn timer is used,
     * and difficulty takes 0, 1 or 2. In a two-person game playerScore and computerScore belong to
     * player 1 and player 2.
     */
    public int emptyCellCount, timerSetting = -1, timerSeconds = 0, difficulty = 1, playerScore = 0, computerScore = 0;

    /**
     * inputLocked starts true and only advanceTurn clears it, so no tap counts until the first
     * turn is set up. When player1Turn is false it is player 2's or the computer's move. animating
     * records that this turn drew a line, which keeps the turn with the same player. captureMade
     * carries the result of tryCapture back to playComputerTurn.
     */
    public boolean selectingS = true, inputLocked = true, player1Turn = true, timeUp = false, animating = false, captureMade = false, vsComputer = false, timed = false, exitRequested = false;
    public String playerName = "", computerName = "";
    public TurnTimer countDownTimer = null;
    public InterstitialAd interstitialAd;
    public final Handler handler = new Handler();
    /**
     * Holds the lines completed by the latest move until they are drawn. queueCapture fills it and
     * each advanceTurn call takes one line off it.
     */
    public final LinkedList<SosLine> pendingMoves = new LinkedList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title and fullscreen requests come before setContentView, because window features
        // must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        CompatDelegateImpl supportActionBar = getDelegate();
        // The configured flag makes sure the delegate's configure(false) runs at most once.
        if (!supportActionBar.configured) {
            supportActionBar.configured = true;
            supportActionBar.configure(false);
        }

        setContentView(R.layout.activity_game);
        ViewGroup root = getWindow().getDecorView().findViewById(android.R.id.content);
        binding = (ActivityGameBinding) androidx.databinding.DataBindingUtil.b(root, 0, R.layout.activity_game);

        // A computer game never uses the turn timer. Only a two-person game whose timer setting is
        // not -1 is timed.
        vsComputer = getIntent().getBooleanExtra("is_computer", false);
        if (vsComputer) {
            timed = false;
        } else if (GameSettings.turnTimeSetting(this) != -1) {
            timed = true;
            timerSetting = GameSettings.turnTimeSetting(this);
            // timer_index values 1 to 5 map to 10, 20, 30, 45 and 60 seconds. Any other index
            // leaves timerSeconds at 0.
            switch (getSharedPreferences("game_data", MODE_PRIVATE).getInt("timer_index", NO_VALUE)) {
                case 1:
                    timerSeconds = 10;
                    break;
                case 2:
                    timerSeconds = 20;
                    break;
                case 3:
                    timerSeconds = 30;
                    break;
                case 4:
                    timerSeconds = 45;
                    break;
                case 5:
                    timerSeconds = 60;
                    break;
            }
        }
        // The grid defaults to 6 by 6 when the preferences hold nothing. emptyCellCount is set
        // from the same two values, so the full-board check always matches the array.
        gridRows = getSharedPreferences("game_data", MODE_PRIVATE).getInt("grid_rows", 6);
        gridColumns = getSharedPreferences("game_data", MODE_PRIVATE).getInt("grid_columns", 6);
        grid = new char[gridRows][gridColumns];
        emptyCellCount = gridRows * gridColumns;
        String[] colorsArray = getResources().getStringArray(R.array.player_colors);
        // The colour indices default to 0 and 1 and index straight into player_colors, so any
        // stored index must lie inside that array.
        player1Color = colorsArray[getSharedPreferences("game_data", MODE_PRIVATE).getInt("player1_color_index", NO_VALUE)];
        player2Color = colorsArray[getSharedPreferences("game_data", MODE_PRIVATE).getInt("player2_color_index", 1)];
        difficulty = getSharedPreferences("game_data", MODE_PRIVATE).getInt("difficulty_level", 1);

        // Each avatar gets its own mutated copy of the outline, so the two colour filters do not
        // act on one shared drawable state.
        Drawable bg1 = getDrawable(R.drawable.bg_round_outline).mutate();
        Drawable bg2 = getDrawable(R.drawable.bg_round_outline).mutate();
        bg1.setColorFilter(Color.parseColor(player1Color), PorterDuff.Mode.MULTIPLY);
        bg2.setColorFilter(Color.parseColor(player2Color), PorterDuff.Mode.MULTIPLY);
        binding.ivPlayer1.setBackgroundDrawable(bg1);
        binding.ivPlayer2.setBackgroundDrawable(bg2);
        // Against the computer, both name labels are hidden and player 2 shows a fixed avatar. In
        // a two-person game both names and both timer areas are shown.
        if (vsComputer) {
            playerName = getString(R.string.you);
            computerName = getString(R.string.computer);
            binding.tvPlayer1Name.setVisibility(View.GONE);
            binding.tvPlayer2Name.setVisibility(View.GONE);
            binding.ivPlayer2.setImageResource(R.drawable.android_avatar);
        } else {
            playerName = GameSettings.player1Name(this);
            computerName = GameSettings.player2Name(this);
            binding.tvPlayer1Name.setText(playerName);
            binding.tvPlayer2Name.setText(computerName);
            binding.lytPlayer1Timer.setVisibility(View.VISIBLE);
            binding.lytPlayer2Timer.setVisibility(View.VISIBLE);
        }
        // Kinds 7, 3, 2 and 6 are the same kind numbers that playAnimation receives later at game
        // end and in the result dialog.
        animator.preloadAnimation(this, 7);
        animator.preloadAnimation(this, 3);
        animator.preloadAnimation(this, 2);
        animator.preloadAnimation(this, 6);
        // The exit dialog is built once here, and onBackPressed only shows or hides it afterwards.
        // If the activity is already finishing, it is not built and exitDialog stays null.
        if (!isFinishing()) {
            exitDialog = new SheetDialog(this);
            PartialGameExitBinding dialogBinding = (PartialGameExitBinding) androidx.databinding.DataBindingUtil.c(getLayoutInflater(), R.layout.partial_game_exit);
            AnimationHelper.drawTitle("Exit?", dialogBinding.lytTitle, getResources().getColor(android.R.color.black), getResources().getColor(android.R.color.black), new ExitDialogClickListener(this, dialogBinding, NO_VALUE));
            exitDialog.setContentView(dialogBinding.c);
        }
        // interstitialAd stays null unless something assigns it. showAdOrReview and onBackPressed
        // choose their path by whether it is set.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest(new AdRequest.Builder()), new InterstitialLoadCallback(this));
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        binding.adView.loadAd(adRequest);

        // The side of each cell is the usable width divided by the larger grid dimension, which
        // keeps the board within the screen width. Example: a 1080 px screen with 40 px padding
        // gives 1000 px, and a grid of 6 rows and 8 columns uses 1000 / 8 = 125 px cells.
        final float boardWidth = getResources().getDisplayMetrics().widthPixels - (int) getResources().getDimension(R.dimen.layout_padding) * 2;
        int length;
        if (gridColumns <= gridRows) {
            length = (int) (boardWidth / gridRows);
        } else {
            length = (int) (boardWidth / gridColumns);
        }
        for (int i = 0; i < gridRows; i++) {
            LinearLayoutCompat horizontalLayout = new LinearLayoutCompat(this);
            horizontalLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            horizontalLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);
            for (int j = 0; j < gridColumns; j++) {
                FrameLayout boxLayout = new FrameLayout(this);
                boxLayout.setLayoutParams(new FrameLayout.LayoutParams(length, length));
                // Every other method finds a cell by this row_col tag through findViewWithTag, and
                // onCellTapped parses it back into indices. A tag_empty value of 'x' marks the
                // cell as open.
                boxLayout.setTag(i + "_" + j);
                boxLayout.setTag(R.id.tag_empty, 'x');
                // Taps on a cell go straight to onCellTapped, not to onClick.
                boxLayout.setOnClickListener(this::onCellTapped);
                AppCompatImageView iv = new AppCompatImageView(new ThemedContext(this, R.style.ImageViewBox), null, NO_VALUE);
                iv.setImageDrawable(VectorImage.create(getResources(), R.drawable.vd_box, null));
                boxLayout.addView(iv);
                horizontalLayout.addView(boxLayout);
            }
            binding.lytGrid.addView(horizontalLayout);
        }
        // Both score labels start from the current scores. Only the second call passes a
        // GameCallback, of kind 0.
        AnimationHelper.setScore(binding.tvPlayer1Score, playerScore, null);
        AnimationHelper.setScore(binding.tvPlayer2Score, computerScore, new GameCallback(this, 0));
    }

    @Override
    public final void onDestroy() {
        // Cancels any running turn timer, so no countdown keeps running after the screen is gone.
        super.onDestroy();
        exitDialog = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("GameActivity", "onPause() isFinishing " + isFinishing());
        // Only a finishing activity drops its timer; a plain pause keeps the countdown object as
        // it is.
        if (isFinishing()) {
            exitDialog = null;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = null;
        }
        handler.removeCallbacks(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public void onSelectionClick(final View view) {
        // A tap on the letter that is already selected does nothing. While input is locked, the
        // selection never changes.
        if (!inputLocked && ((selectingS && view.getId() == R.id.lyt_selection_s) || (!selectingS && view.getId() == R.id.lyt_selection_o))) {
            return;
        }
        if (!inputLocked) {
            selectingS = view.getId() == R.id.lyt_selection_s;
            AnimationHelper.switchSelection(binding.lytSelectionS, binding.lytSelectionO, selectingS, null);
        }
    }

    /**
     * Lets the computer move along the same path as a person. It selects the letter by clicking
     * the matching selector, then hands the cell to onCellTapped, whose inputLocked and empty-cell
     * checks still apply.
     */
    public final void placeMove(int row, int column, char s_o) {
        FrameLayout cell = binding.lytGrid.findViewWithTag(row + "_" + column);
        if (s_o == 's') {
            binding.lytSelectionS.performClick();
        } else {
            binding.lytSelectionO.performClick();
        }
        onCellTapped(cell);
    }

    public final void onCellTapped(View view) {
        FrameLayout boxLayout = ((FrameLayout) view);
        // Loads a kind-1 animation on the first tap if none is loaded yet.
        if (animator.loadedAnimation == null) {
            animator.preloadAnimation(this, 1);
        }
        // Accepts the tap only for an open cell while input is unlocked. Locking right away makes
        // any further tap or computer move wait until advanceTurn unlocks input again.
        if (((Character) boxLayout.getTag(R.id.tag_empty)) == 'x' && !inputLocked) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            inputLocked = true;
            // The count drops here, before any line animation runs, so advanceTurn sees zero as
            // soon as the last cell is played.
            emptyCellCount--;
            char s_o = selectingS ? 's' : 'o';
            boxLayout.setTag(R.id.tag_empty, s_o);
            // Parses the tag back into indices: "3_4" gives row 3, column 4. The grid is written
            // before the line checks because they need the new letter in place.
            String cellTag = boxLayout.getTag().toString();
            String[] tags = cellTag.split("_");
            int row = Integer.parseInt(tags[0]);
            int col = Integer.parseInt(tags[1]);
            grid[row][col] = s_o;
            int playerColor = Color.parseColor(player1Turn ? player1Color : player2Color);

            // Twelve checks cover every S-O-S that passes through the new cell. The first four put
            // it in the middle of a vertical, horizontal or diagonal line; the other eight put it
            // at either end. So only the middle set can match a new 'o', and only the end set a
            // new 's'. Example: an 'o' at (2,3) with 's' at (1,3) and (3,3) queues the vertical
            // line with avd_os, avd_ns and avd_no. Earlier queued lines are cleared first.
            pendingMoves.clear();
            queueCapture(row - 1, col, row, col, row + 1, col, R.drawable.avd_os, R.drawable.avd_ns, R.drawable.avd_no);
            queueCapture(row, col - 1, row, col, row, col + 1, R.drawable.avd_oe, R.drawable.avd_we, R.drawable.avd_wo);
            queueCapture(row - 1, col + 1, row, col, row + 1, col - 1, R.drawable.avd_osw, R.drawable.avd_nesw, R.drawable.avd_neo);
            queueCapture(row - 1, col - 1, row, col, row + 1, col + 1, R.drawable.avd_ose, R.drawable.avd_nwse, R.drawable.avd_nwo);
            queueCapture(row - 2, col, row - 1, col, row, col, R.drawable.avd_os, R.drawable.avd_ns, R.drawable.avd_no);
            queueCapture(row, col, row + 1, col, row + 2, col, R.drawable.avd_os, R.drawable.avd_ns, R.drawable.avd_no);
            queueCapture(row, col - 2, row, col - 1, row, col, R.drawable.avd_oe, R.drawable.avd_we, R.drawable.avd_wo);
            queueCapture(row, col, row, col + 1, row, col + 2, R.drawable.avd_oe, R.drawable.avd_we, R.drawable.avd_wo);
            queueCapture(row - 2, col + 2, row - 1, col + 1, row, col, R.drawable.avd_osw, R.drawable.avd_nesw, R.drawable.avd_neo);
            queueCapture(row, col, row + 1, col - 1, row + 2, col - 2, R.drawable.avd_osw, R.drawable.avd_nesw, R.drawable.avd_neo);
            queueCapture(row - 2, col - 2, row - 1, col - 1, row, col, R.drawable.avd_ose, R.drawable.avd_nwse, R.drawable.avd_nwo);
            queueCapture(row, col, row + 1, col + 1, row + 2, col + 2, R.drawable.avd_ose, R.drawable.avd_nwse, R.drawable.avd_nwo);
            // Draws the letter in the mover's colour and reports the end of its animation through
            // GameCallback kind 1.
            AppCompatImageView symbol = new AppCompatImageView(new ThemedContext(boxLayout.getContext(), R.style.ImageViewBox), null, NO_VALUE);
            vector.AnimatedVector animatedDrawable = vector.AnimatedVector.create(boxLayout.getContext(), selectingS ? R.drawable.avd_s : R.drawable.avd_o);
            tint.DrawableTint.setTint(animatedDrawable, playerColor);
            symbol.setImageDrawable(animatedDrawable);
            boxLayout.addView(symbol);
            animatedDrawable.registerCallback(new AnimationEndCallback(new GameCallback(this, 1), 1));
            animatedDrawable.start();

            // The scribble sound releases its MediaPlayer on completion, so moves do not leave
            // players open.
            final Context appContext = boxLayout.getContext();
            if (GameSettings.isSoundOn(appContext)) {
                MediaPlayer currentPlayer = MediaPlayer.create(appContext, R.raw.scribble6);
                currentPlayer.start();
                currentPlayer.setOnCompletionListener(MediaPlayer::release);
            }
        }
    }

    // Queues the line for drawing if the three cells spell S-O-S; cells outside the grid are ignored.
    public final void queueCapture(int r1, int c1, int r2, int c2, int r3, int c3, final int anim1, final int anim2, final int anim3) {
        // Indices off the grid raise ArrayIndexOutOfBoundsException, and the catch turns that into
        // no match. A match stores the three cells in order, together with the drawable ids for
        // the first, middle and last cell.
        try {
            if (grid[r1][c1] == 's' && grid[r2][c2] == 'o' && grid[r3][c3] == 's') {
                SosLine move = new SosLine();
                move.row1 = r1;
                move.col1 = c1;
                move.row2 = r2;
                move.col2 = c2;
                move.row3 = r3;
                move.col3 = c3;
                move.anim1 = anim1;
                move.anim2 = anim2;
                move.anim3 = anim3;
                pendingMoves.add(move);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Draws at most one queued line per call. The first part's animation starts here; its callback
     * receives the second symbol and drawable, and the second part's callback receives the third.
     * The third part reports through GameCallback kind 3.
     */
    public final void advanceTurn() {
        if (pendingMoves.size() > 0) {
            SosLine current = pendingMoves.remove();
            final int r1 = current.row1;
            final int c1 = current.col1;
            final int r2 = current.row2;
            final int c2 = current.col2;
            final int r3 = current.row3;
            final int c3 = current.col3;
            final int anim1 = current.anim1;
            final int anim2 = current.anim2;
            final int anim3 = current.anim3;
            // All three cells exist, because queueCapture only queues lines whose cells it could
            // read from the grid.
            FrameLayout cell1_glbl = binding.lytGrid.findViewWithTag(r1 + "_" + c1);
            FrameLayout cell2_glbl = binding.lytGrid.findViewWithTag(r2 + "_" + c2);
            FrameLayout cell3_glbl = binding.lytGrid.findViewWithTag(r3 + "_" + c3);
            // The line colour follows player1Turn, which still names the mover, because the turn
            // only switches in a later call when no line was drawn.
            int playerColor = Color.parseColor(player1Turn ? player1Color : player2Color);
            AppCompatImageView symbol1 = new AppCompatImageView(new ThemedContext(cell1_glbl.getContext(), R.style.ImageViewBox), null, NO_VALUE);
            AppCompatImageView symbol2 = new AppCompatImageView(new ThemedContext(cell1_glbl.getContext(), R.style.ImageViewBox), null, NO_VALUE);
            AppCompatImageView symbol3 = new AppCompatImageView(new ThemedContext(cell1_glbl.getContext(), R.style.ImageViewBox), null, NO_VALUE);
            vector.AnimatedVector anim_os1 = vector.AnimatedVector.create(cell1_glbl.getContext(), anim1);
            vector.AnimatedVector anim_os2 = vector.AnimatedVector.create(cell1_glbl.getContext(), anim2);
            vector.AnimatedVector anim_os3 = vector.AnimatedVector.create(cell1_glbl.getContext(), anim3);
            tint.DrawableTint.setTint(anim_os1, playerColor);
            tint.DrawableTint.setTint(anim_os2, playerColor);
            tint.DrawableTint.setTint(anim_os3, playerColor);
            cell1_glbl.addView(symbol1);
            cell2_glbl.addView(symbol2);
            cell3_glbl.addView(symbol3);
            anim_os1.registerCallback(new ChainedAnimationCallback(animator, symbol2, anim_os2, 0));
            anim_os2.registerCallback(new ChainedAnimationCallback(animator, symbol3, anim_os3, 1));
            anim_os3.registerCallback(new AnimationEndCallback(new GameCallback(this, 3), 2));
            symbol1.setImageDrawable(anim_os1);
            anim_os1.start();
            final Context appContext = cell1_glbl.getContext();
            if (GameSettings.isSoundOn(appContext)) {
                MediaPlayer currentPlayer = MediaPlayer.create(appContext, R.raw.scribble1);
                currentPlayer.start();
                currentPlayer.setOnCompletionListener(MediaPlayer::release);
            }
            // animating marks that this turn produced a line. Both timer borders are removed while
            // the line is drawn.
            animating = true;
            binding.lytPlayer1Timer.removeView(binding.lytPlayer1Timer.findViewById(R.id.iv_timer_border));
            binding.lytPlayer2Timer.removeView(binding.lytPlayer2Timer.findViewById(R.id.iv_timer_border));
        } else {
            // With no empty cell left, the game ends, and a timed game first cancels its timer and
            // clears the border with -1. A two-person tie goes straight to the result dialog. A
            // two-person win, or a win against the computer, plays animation 7 on the winner's
            // avatar and starts confetti, which opens the dialog later. A tie or a loss against
            // the computer opens the dialog at once.
            if (emptyCellCount == 0) {
                if (timed) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    animator.updateTimerBorder(binding.lytPlayer1Timer, binding.lytPlayer2Timer, -1, true);
                }
                if (!vsComputer && playerScore == computerScore) {
                    showGameOverDialog();
                } else {
                    if (!vsComputer) {
                        animator.playAnimation(this, playerScore > computerScore ? binding.ivPlayer1 : binding.ivPlayer2, R.drawable.avatar, 7);
                        showConfetti(binding.konfettiView);
                    } else {
                        if (playerScore > computerScore) {
                            animator.playAnimation(this, binding.ivPlayer1, R.drawable.avatar, 7);
                            showConfetti(binding.konfettiView);
                        } else {
                            showGameOverDialog();
                        }
                    }
                }
                return;
            }
            // No line was drawn this turn, so the turn passes to the other side. Example: player 1
            // plays without completing a line, so animating is false and player1Turn becomes
            // false. playComputerTurn returns at once unless it is the computer's turn in an
            // untimed game.
            if (!animating) {
                player1Turn = !player1Turn;
                AnimationHelper.switchTurn(binding.lytPlayer1Turn, binding.lytPlayer2Turn, player1Turn);
                inputLocked = false;
                if (timed)
                    restartTimer();
                else
                    playComputerTurn();
            } else {
                // A line was drawn, so the same player moves again, and animating is reset for the
                // next move.
                animating = false;
                inputLocked = false;
                if (timed)
                    restartTimer();
                else
                    playComputerTurn();
            }
        }
    }

    /**
     * Sets exitRequested so that onBackPressed finishes the activity or shows an ad instead of the
     * exit dialog. It then starts the activity's own intent again, which opens a new game with the
     * same is_computer extra.
     */
    public final void exitGame() {
        exitRequested = true;
        onBackPressed();
        Intent intent = getIntent();
        startActivity(intent);
    }

    /**
     * Builds a fresh result dialog on each call. In a two-person game, playerName and computerName
     * hold the names of player 1 and player 2.
     */
    public final void showGameOverDialog() {
        if (isFinishing()) {
            return;
        }
        gameOverDialog = new SheetDialog(this);
        String gameOverResult = "";
        PartialGameOverBinding dialogBinding = (PartialGameOverBinding) androidx.databinding.DataBindingUtil.c(getLayoutInflater(), R.layout.partial_game_over);
        if (playerScore == computerScore) {
            gameOverResult = "Match drawn!";
            animator.playAnimation(this, dialogBinding.ivAvatar, R.drawable.avatar, 6);
        } else if (playerScore > computerScore) {
            gameOverResult = playerName + " Win!";
            // A win at the hard level adds this match's score to the stored score_hard total,
            // saves the sum and submits it. Example: a score of 5 with 12 stored saves and submits
            // 17.
            if (vsComputer && difficulty == 2) {
                int finalScore = playerScore;
                SharedPreferences prefs = GameSettings.prefs(this);
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    finalScore += GameSettings.hardScore(this);
                    editor.putInt("score_hard", finalScore);
                    editor.apply();
                    try {
                        LeaderboardsClient.get().submitScore(getString(R.string.leaderboard_score_hard_id), finalScore);
                    } catch (Exception e) {
                        // leaderboard submission is best effort
                    }
                }
            } else if (vsComputer) {
                // A win at another level shows the line count, then adds it to total_score in the
                // same way.
                dialogBinding.tvScore.setVisibility(View.VISIBLE);
                dialogBinding.tvScore.setText(getString(R.string.no_of_sos, playerScore));
                int finalScore = playerScore;
                SharedPreferences prefs = GameSettings.prefs(this);
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    finalScore += GameSettings.totalScore(this);
                    editor.putInt("total_score", finalScore);
                    editor.apply();
                    try {
                        LeaderboardsClient.get().submitScore(getString(R.string.leaderboard_total_score_id), finalScore);
                    } catch (Exception e) {
                        // leaderboard submission is best effort
                    }
                }

            }
            // Every win, against the computer or in a two-person game, plays animation 3.
            animator.playAnimation(this, dialogBinding.ivAvatar, R.drawable.avatar, 3);
        } else {
            // A loss to the computer plays the fail sound and animation 2. A player 2 win in a
            // two-person game uses animation 3, like any other win.
            if (vsComputer) {
                if (GameSettings.isSoundOn(this)) {
                    MediaPlayer currentPlayer = MediaPlayer.create(this, R.raw.round_fail);
                    currentPlayer.start();
                    currentPlayer.setOnCompletionListener(MediaPlayer::release);
                }
                animator.playAnimation(this, dialogBinding.ivAvatar, R.drawable.avatar, 2);
            } else {
                animator.playAnimation(this, dialogBinding.ivAvatar, R.drawable.avatar, 3);
            }
            gameOverResult = computerName + " Win!";
        }
        AnimationHelper.drawTitle(gameOverResult, dialogBinding.lytTitle, getResources().getColor(android.R.color.black), getResources().getColor(android.R.color.black), new GameOverDialogClickListener(this, dialogBinding, NO_VALUE));
        gameOverDialog.setContentView(dialogBinding.c);
        gameOverDialog.show();
    }

    /**
     * Fires two confetti bursts, then opens the result dialog 5000 ms later on the main looper, so
     * the dialog follows the celebration instead of covering it.
     */
    public final void showConfetti(KonfettiView konfettiView) {
        if (GameSettings.isSoundOn(this)) {
            MediaPlayer currentPlayer = MediaPlayer.create(this, R.raw.round_complete);
            currentPlayer.start();
            currentPlayer.setOnCompletionListener(MediaPlayer::release);
        }
        // Both configurations share one emitter config, the same four colour values and the same
        // calls. They differ only in the value given to c, -45 against 225, and in the first value
        // of the c8.e_2 given to j, 0.0 against 1.0.
        d8.c_2 emitterConfig = new d8.c_2(new d8.b_2(TimeUnit.SECONDS));
        emitterConfig.b = 1.0F / 100;
        g_2 builder1 = new g_2(emitterConfig);
        builder1.c(-45);
        builder1.m();
        builder1.l(Arrays.asList(new e8.c_2[]{e8.b_2.a, e8.a_2.a}));
        builder1.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def));
        builder1.k();
        builder1.j(new c8.e_2(0.0, 0.3));
        c8.b_2 party1 = (c8.b_2) builder1.m;
        g_2 builder2 = new g_2(emitterConfig);
        builder2.c(225);
        builder2.m();
        builder2.l(Arrays.asList(new e8.c_2[]{e8.b_2.a, e8.a_2.a}));
        builder2.f(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def));
        builder2.k();
        builder2.j(new c8.e_2(1.0, 0.3));

        c8.b_2 party2 = (c8.b_2) builder2.m;

        final ArrayList<c8.b_2> partiesList = new ArrayList<>();
        partiesList.add(party1);
        partiesList.add(party2);
        // Each configuration is wrapped in its own c8.c_2 and appended to the view's k list, and
        // invalidate makes the view redraw with them.
        ArrayList<c8.c_2> renderSystems = new ArrayList<>(partiesList.size());
        for (c8.b_2 party : partiesList) {
            konfettiView.getOnParticleSystemUpdateListener();

            renderSystems.add(new c8.c_2(party));
        }

        konfettiView.k.addAll(renderSystems);
        konfettiView.invalidate();

        new Handler(Looper.getMainLooper()).postDelayed(this::showGameOverDialog, 5000);
    }

    /**
     * Replaces any running countdown with a new TurnTimer. For the 20-second setting the value
     * passed is 20 * 1000 + 2 = 20002. The border then moves to the side whose turn it is.
     */
    public final void restartTimer() {
        if (!timed || timerSetting == -1) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new TurnTimer(this, timerSeconds * 1000 + 2);
        countDownTimer.start();
        animator.updateTimerBorder(binding.lytPlayer1Timer, binding.lytPlayer2Timer, timerSetting, player1Turn);
    }

    /**
     * Chooses the step after a game ends or the player leaves. A loaded interstitial is shown
     * first, with InterstitialDismissCallback. A pending exit with no ad goes back through
     * onBackPressed. Otherwise a request logged as requestInAppReview is made, and that path ends
     * in exitGame.
     */
    public final void showAdOrReview() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
            interstitialAd.show(this);
        } else {
            if (exitRequested) {
                onBackPressed();
            } else {
                r_2 task;
                // Uses the application context when there is one, and the activity otherwise.
                Context appContext = getApplicationContext();
                if (appContext == null) {
                    appContext = this;
                }
                g_2 reviewManager = new g_2(new d_2(appContext));
                d_2 delegate = ((d_2) reviewManager.l);
                u3.e_2 logger = d_2.c;
                logger.a("requestInAppReview (%s)", delegate.b);
                // When delegate.a is null, an error is logged under the PlayCore tag and task
                // comes from h8.b_2.l. Both branches assign task, and the same listener is
                // attached to it below.
                if (delegate.a == null) {
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", u3.e_2.b(logger.l, "Play Store app is either not installed or not the official version", new Object[0]));
                    }
                    task = h8.b_2.l(new j4.l_2());
                } else {
                    i_2 taskCompletionSource = new i_2();
                    j_2 appUpdateService = delegate.a;
                    l6.h_2 requestInAppReviewTask = new l6.h_2(delegate, taskCompletionSource, taskCompletionSource, 2);
                    // Both synchronized blocks take appUpdateService.f, the lock held around its e
                    // list and k counter. The completion source is added to e before the bind work
                    // is posted to the handler that the service returns.
                    synchronized (appUpdateService.f) {
                        appUpdateService.e.add(taskCompletionSource);
                        taskCompletionSource.a.b(new g_2(appUpdateService, taskCompletionSource, 14));
                    }
                    synchronized (appUpdateService.f) {
                        if (appUpdateService.k.getAndIncrement() > 0) {
                            u3.e_2 serviceLogger = appUpdateService.b;
                            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                Log.d("PlayCore", u3.e_2.b(serviceLogger.l, "Already connected to the service.", new Object[0]));
                            }
                        }
                    }
                    l6.h_2 bindTask = new l6.h_2(appUpdateService, taskCompletionSource, requestInAppReviewTask, 0);
                    Handler handler = appUpdateService.a();
                    handler.post(bindTask);
                    task = taskCompletionSource.a;
                }
                // The lambda handed to task.b ignores its argument and calls exitGame, whatever
                // the request's outcome.
                task.b(completedTask -> exitGame());
            }
        }
    }

    /**
     * Back has two modes, and a showing result dialog is dismissed first in either mode. Before an
     * exit is requested, back only shows or hides the exit dialog. Once exitRequested is set, back
     * leaves: through showAdOrReview when an ad is loaded, or otherwise by dismissing the exit
     * dialog and finishing.
     */
    @Override
    public final void onBackPressed() {
        if (gameOverDialog != null && gameOverDialog.isShowing()) {
            gameOverDialog.dismiss();
        }
        if (exitRequested) {
            if (interstitialAd != null) {
                showAdOrReview();
            } else {
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                finish();
            }
        } else {
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            } else if (exitDialog != null && !isFinishing()) {
                exitDialog.show();
            }
        }
    }

    /**
     * Handles the buttons of the exit and result dialogs, after the click feedback.
     */
    @Override
    public void onClick(View view) {
        feedback.ClickFeedback.perform(this);
        switch (view.getId()) {
            case R.id.lytMenu:
                if (gameOverDialog != null) {
                    gameOverDialog.dismiss();
                }
                // falls through: leaving through the menu exits like "yes"
            case R.id.lytYes:
                exitRequested = true;
                onBackPressed();
                break;
            case R.id.lytNo:
                exitDialog.dismiss();
                break;
            // Restart leaves exitRequested false, so without an ad it takes the review path, which
            // ends in exitGame and a new game.
            case R.id.lytRestart:
                if (gameOverDialog != null) {
                    gameOverDialog.dismiss();
                }
                showAdOrReview();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the computer's move in two passes. The first pass scans empty cells in row order and
     * takes the first one where tryCapture completes a line. If none does, the second pass scores
     * every empty cell for an S and for an O, then chooses by difficulty. Moves go through
     * onCellTapped inside this call.
     */
    public final void playComputerTurn() {
        if (player1Turn || !vsComputer || timed) {
            return;
        }
        outer_loop:
        for (int i = 0; i < gridRows; i++) {
            for (int j = 0; j < gridColumns; j++) {
                FrameLayout cell_g = binding.lytGrid.findViewWithTag(i + "_" + j);
                if (((Character) cell_g.getTag(R.id.tag_empty)) == 'x') {
                    Random random = new Random();
                    // Draws a fresh value from 0 to 9 for each empty cell. At difficulty 0 or 1,
                    // values 0 to 5 (six in ten) try only the completions with this cell as the
                    // middle O, and values 6 to 9 try only those with it as an end S, so captures
                    // of the other kind are skipped for that cell.
                    int random10 = random.nextInt(10);
                    if ((difficulty == 0 || difficulty == 1) && (random10 <= 5)) {
                        if (tryCapture(i - 1, j, i + 1, j, 's', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i, j - 1, i, j + 1, 's', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i - 1, j + 1, i + 1, j - 1, 's', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i - 1, j - 1, i + 1, j + 1, 's', 's', cell_g)) {
                            break outer_loop;
                        }
                    }
                    if ((difficulty == 0 || difficulty == 1) && (random10 > 5)) {
                        if (tryCapture(i - 2, j, i - 1, j, 's', 'o', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i + 1, j, i + 2, j, 'o', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i, j - 2, i, j - 1, 's', 'o', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i, j + 1, i, j + 2, 'o', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i - 2, j + 2, i - 1, j + 1, 's', 'o', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i + 1, j - 1, i + 2, j - 2, 'o', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i - 2, j - 2, i - 1, j - 1, 's', 'o', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i + 1, j + 1, i + 2, j + 2, 'o', 's', cell_g)) {
                            break outer_loop;
                        }
                    }
                    // Difficulty 2 tries all twelve completions at every empty cell, the middle
                    // ones first.
                    if (difficulty == 2) {
                        if (tryCapture(i - 1, j, i + 1, j, 's', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i, j - 1, i, j + 1, 's', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i - 1, j + 1, i + 1, j - 1, 's', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i - 1, j - 1, i + 1, j + 1, 's', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i - 2, j, i - 1, j, 's', 'o', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i + 1, j, i + 2, j, 'o', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i, j - 2, i, j - 1, 's', 'o', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i, j + 1, i, j + 2, 'o', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i - 2, j + 2, i - 1, j + 1, 's', 'o', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i + 1, j - 1, i + 2, j - 2, 'o', 's', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i - 2, j - 2, i - 1, j - 1, 's', 'o', cell_g)) {
                            break outer_loop;
                        }
                        if (tryCapture(i + 1, j + 1, i + 2, j + 2, 'o', 's', cell_g)) {
                            break outer_loop;
                        }
                    }
                }
            }
        }
        // A move made in the first pass ends the turn. The flag is cleared so the next call starts
        // clean.
        if (captureMade) {
            captureMade = false;
            return;
        }
        // Both lists get one entry per empty cell, so they always have the same size, which the
        // index k in the ranking loop relies on.
        ArrayList<CellScore> sPosition = new ArrayList<>();
        ArrayList<CellScore> oPosition = new ArrayList<>();

        for (int i = 0; i < gridRows; i++) {
            for (int j = 0; j < gridColumns; j++) {
                FrameLayout cell_g = binding.lytGrid.findViewWithTag(i + "_" + j);
                if (((Character) cell_g.getTag(R.id.tag_empty)) == 'x') {

                    // oScore counts how many of the four lines with this cell in the middle pass
                    // isThreatened. score counts the same for the eight lines with the cell at an
                    // end.
                    int oScore = 0;
                    if (isThreatened(i - 1, j, i + 1, j, 's', 's')) {
                        oScore++;
                    }
                    if (isThreatened(i, j - 1, i, j + 1, 's', 's')) {
                        oScore++;
                    }
                    if (isThreatened(i - 1, j + 1, i + 1, j - 1, 's', 's')) {
                        oScore++;
                    }
                    if (isThreatened(i - 1, j - 1, i + 1, j + 1, 's', 's')) {
                        oScore++;

                    }
                    oPosition.add(new CellScore(i, j, oScore));
                    int score = 0;
                    if (isThreatened(i - 2, j, i - 1, j, 's', 'o')) {
                        score++;
                    }
                    if (isThreatened(i + 1, j, i + 2, j, 'o', 's')) {
                        score++;
                    }
                    if (isThreatened(i, j - 2, i, j - 1, 's', 'o')) {
                        score++;
                    }
                    if (isThreatened(i, j + 1, i, j + 2, 'o', 's')) {
                        score++;
                    }
                    if (isThreatened(i - 2, j + 2, i - 1, j + 1, 's', 'o')) {
                        score++;
                    }
                    if (isThreatened(i + 1, j - 1, i + 2, j - 2, 'o', 's')) {
                        score++;
                    }
                    if (isThreatened(i - 2, j - 2, i - 1, j - 1, 's', 'o')) {
                        score++;
                    }
                    if (isThreatened(i + 1, j + 1, i + 2, j + 2, 'o', 's')) {
                        score++;
                    }
                    sPosition.add(new CellScore(i, j, score));

                }
            }
        }

        // Shuffling each list on its own randomises ties, and it leaves index k pointing at cells
        // that usually differ between the two lists.
        Collections.shuffle(sPosition);
        Collections.shuffle(oPosition);
        Random random = new Random();
        int random10 = random.nextInt(10);
        int random20 = new Random().nextInt(20);
        boolean useDefendingStrategy;
        // Difficulty 0 never defends. Difficulty 1 defends when random20 is 6 to 19, which is 14
        // values in 20. Difficulty 2 always defends.
        if (difficulty == 0) {
            useDefendingStrategy = false;
        } else if (difficulty == 1) {
            useDefendingStrategy = random20 > 5;
        } else {
            useDefendingStrategy = true;
        }

        // Without defence, the move goes to the first shuffled cell of sPosition: an S when
        // random10 is 0 to 5, an O otherwise. An empty list means no move is made.
        if (!useDefendingStrategy) {
            if (random10 <= 5 && sPosition.size() > 0) {
                placeMove(sPosition.get(0).row, sPosition.get(0).column, 's');
                return;
            }
            if (sPosition.size() <= 0) {
                return;
            }
            placeMove(sPosition.get(0).row, sPosition.get(0).column, 'o');
            return;
        }

        // Tries the lowest-risk cells first; which list is preferred depends on the random draw.
        for (int i = 4; i >= 0; i--) {
            // rank runs from 0 to 4 as i falls from 4. At each k the preferred letter, S for
            // random10 0 to 5 and O otherwise, is tried before the other. A move is made only
            // where the score equals rank and the grid cell is still 0. break leaves only the
            // inner loop, but the first placement sets inputLocked, so onCellTapped ignores any
            // later placeMove in this loop.
            int rank = 4 - i;
            for (int k = 0; k < sPosition.size(); k++) {

                int val = sPosition.get(k).score;

                if (random10 <= 5) {
                    if (val == rank && grid[sPosition.get(k).row][sPosition.get(k).column] == NO_VALUE) {
                        placeMove(sPosition.get(k).row, sPosition.get(k).column, 's');
                        break;
                    } else if (oPosition.get(k).score == rank && grid[oPosition.get(k).row][oPosition.get(k).column] == NO_VALUE) {
                        placeMove(oPosition.get(k).row, oPosition.get(k).column, 'o');
                        break;
                    }
                } else {
                    if (oPosition.get(k).score == rank && grid[oPosition.get(k).row][oPosition.get(k).column] == NO_VALUE) {
                        placeMove(oPosition.get(k).row, oPosition.get(k).column, 'o');
                        break;
                    } else if (val == rank && grid[sPosition.get(k).row][sPosition.get(k).column] == NO_VALUE) {
                        placeMove(sPosition.get(k).row, sPosition.get(k).column, 's');
                        break;
                    }
                }

            }
        }
    }

    // Completes an S-O-S line on the given cell if the two other cells allow it.
    public final boolean tryCapture(int r1, int c1, int r2, int c2, char cell1Symbol, char cell2Symbol, FrameLayout glblCell) {
        try {
            // With the arguments used here, equal symbols mean both neighbours are S, so the cell
            // is the middle and O is selected; unequal symbols mean the cell is an end, so S is
            // selected. Example: an empty (2,2) with 's' at (1,2) and (3,2) gets an O. Off-grid
            // indices fall to the catch and return false.
            if (grid[r1][c1] == cell1Symbol && grid[r2][c2] == cell2Symbol && cell1Symbol == cell2Symbol) {
                binding.lytSelectionO.performClick();
                onCellTapped(glblCell);
                // captureMade tells playComputerTurn that a move was already made, so it skips the
                // scoring pass.
                captureMade = true;
                return true;
            } else if (grid[r1][c1] == cell1Symbol && grid[r2][c2] == cell2Symbol && cell1Symbol != cell2Symbol) {
                binding.lytSelectionS.performClick();
                onCellTapped(glblCell);
                captureMade = true;
                return true;
            }
        } catch (Exception ignore) {
        }

        return false;

    }

    /**
     * Returns true when at least one of the two partner cells already holds the letter it needs
     * and at least one of them is still empty. Example: 's' at (i-1,j) with nothing at (i+1,j)
     * makes the vertical middle line count for (i,j). When both partners match, neither is empty,
     * so it returns false. Any off-grid partner is reached by the checks, and the catch then
     * returns false.
     */
    public final boolean isThreatened(int r1, int c1, int r2, int c2, char cell1Symbol, char cell2Symbol) {
        try {
            if (grid[r1][c1] == cell1Symbol || grid[r2][c2] == cell2Symbol) {

                return grid[r1][c1] == NO_VALUE || grid[r2][c2] == NO_VALUE;

            }
        } catch (Exception ignore) {
        }

        return false;
    }

}
