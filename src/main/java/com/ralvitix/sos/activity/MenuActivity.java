/*
 * Runs the main menu screen: it binds the menu layout, plays the animated logo, and sets up the
 * animated mode buttons. One click handler switches on the view id to open store pages, the
 * settings dialog, the leaderboard, sharing, or a bottom sheet for single player or multiplayer
 * setup. The setup sheets are filled from the "game_data" shared preferences and from
 * GameSettings. Their play buttons dismiss the open sheet and start GameActivity. Score labels are
 * refreshed both on creation and on every resume.
 */
package com.ralvitix.sos.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;

import com.ralvitix.sos.GameSettings;
import com.ralvitix.sos.R;

import util.AnimationHelper;

import appcompat.CompatActivity;
import appcompat.CompatDelegateImpl;

import auth.SignInState;

import call.ClientCall;

import callback.MenuCallback;

import check.Checks;

import contract.StartForResult;

import databinding.ActivityMenuBinding;
import databinding.PartialMultiplayerBinding;
import databinding.PartialSettingsBinding;
import databinding.PartialSingleBinding;

import dialog.SheetDialog;

import feedback.ClickFeedback;

import games.ClientFactory;
import games.GamesClient;
import games.GamesClientImpl;
import games.GamesSdk;

import anim.AnimationEndCallback;
import anim.ChainedAnimationCallback;

import menu.ColorClickListener;
import menu.DialogShowListener;
import menu.LeaderboardListener;
import menu.MenuValueListener;
import menu.MultiplayerColorCallback;
import menu.OptionClickListener;
import menu.PlayerNameWatcher;
import menu.SettingsClickListener;

import selection.PlayerColorCallback;

import task.ClientTask;

import theme.ThemedContext;

import tint.DrawableTint;

import vector.AnimatedVector;
import vector.VectorImage;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One onClick serves every view that registers this activity as its listener, dispatching by id;
 * ids without a case do nothing beyond the click feedback.
 */
public class MenuActivity extends CompatActivity implements View.OnClickListener {

    /**
     * One animator instance is shared by the title, the button setup and the chained logo
     * callbacks, so all menu animations run through the same helper.
     */
    public final AnimationHelper buttonAnimator = new AnimationHelper();
    public ActivityMenuBinding binding;
    /**
     * Holds the most recently opened mode sheet so the play cases can dismiss it; each open of
     * single player or multiplayer replaces it with a new SheetDialog.
     */
    public SheetDialog modeDialog;
    /**
     * Both launchers are assigned at the end of onCreate, so they are null until creation
     * completes.
     */
    public ActivityResultLauncher firstResultLauncher, secondResultLauncher;


    @Override
    public void onClick(View v) {
        // Feedback runs before the switch, so it fires for every click, including ids that match
        // no case.
        ClickFeedback.perform(this);
        switch (v.getId()) {
            case R.id.layout_ad_hangman: {
                Uri uri = Uri.parse("market://details?id=com.androidcss.hangman");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store in its own new task that is not kept in history, so
                // returning leaves the menu as it was.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.androidcss.hangman")));
                }
                break;
            }
            case R.id.iv_settings: {
                final Dialog d = new Dialog(MenuActivity.this);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background combined with no title lets the settings
                // layout's own shape show without the default dialog frame.
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d.setCancelable(true);
                PartialSettingsBinding b = (PartialSettingsBinding) DataBindingUtil.c(getLayoutInflater(), R.layout.partial_settings);
                // The toggle gets the stored sound state before its listener is attached; that
                // listener uses code 4, while codes 0 to 3 belong to the grid pickers below.
                b.settingToggle.setOn(GameSettings.isSoundOn(this));
                final MenuValueListener listener = new MenuValueListener(this, 4);
                b.settingToggle.setOnToggledListener(listener);
                // Exit and cancel share one listener class and the same dialog, told apart by
                // codes 0 and 1.
                final View.OnClickListener exitListener = new SettingsClickListener(this, d, 0);
                b.exitButton.setOnClickListener(exitListener);
                final View.OnClickListener cancelListener = new SettingsClickListener(this, d, 1);
                b.cancelButton.setOnClickListener(cancelListener);
                d.setContentView(b.c);
                d.show();
                break;
            }
            case R.id.iv_rateing: {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            }
            case R.id.iv_leaderboard:
            case R.id.tv_total_score:
                submitLeaderboardScore(0);
                break;
            case R.id.tv_score_hard:
                submitLeaderboardScore(1);
                break;
            case R.id.lyt_single_player:
                // Skips building and showing a dialog when the activity is already closing.
                if (isFinishing()) return;
                modeDialog = new SheetDialog(MenuActivity.this);
                final PartialSingleBinding singleBinding = (PartialSingleBinding) DataBindingUtil.c(getLayoutInflater(), R.layout.partial_single_player);
                singleBinding.playerColorLabel.setText(R.string.select_your_favourite_color);
                singleBinding.computerColorLabel.setText(R.string.select_computers_color);
                // Both grid pickers default to 6 when "game_data" has no stored rows or columns.
                singleBinding.gridPicker.rowsPicker.setValue(getSharedPreferences("game_data", MODE_PRIVATE).getInt("grid_rows", 6));
                singleBinding.gridPicker.columnsPicker.setValue(getSharedPreferences("game_data", MODE_PRIVATE).getInt("grid_columns", 6));
                // The boolean marks the first colour row (true) versus the second (false) for the
                // colour click listener.
                populateColorOptions(singleBinding.playerColors, true);
                populateColorOptions(singleBinding.computerColors, false);
                for (int i = 0; i < singleBinding.difficultyLevels.getChildCount(); i++) {
                    final ViewGroup childView = (ViewGroup) singleBinding.difficultyLevels.getChildAt(i);
                    // Each difficulty option is tagged with its position, so a click can report
                    // the option's index; code 1 marks these as difficulty options, while the
                    // multiplayer time options use code 0.
                    childView.setTag(i);
                    childView.setOnClickListener(new OptionClickListener(this, singleBinding.difficultyLevels, 1));
                }
                final String singlePlayerText = getString(R.string.single_player);
                buttonAnimator.setupTitle(singlePlayerText, singleBinding.titleView);
                // Preselects the stored colour index, default 0; the stored value must be below
                // the row's child count, because getChildAt returns null for an out-of-range
                // index.
                AnimationHelper.selectChild(singleBinding.playerColors, (ViewGroup) singleBinding.playerColors.getChildAt(getSharedPreferences("game_data", MODE_PRIVATE).getInt("player1_color_index", 0)), R.style.ImageViewBox, new PlayerColorCallback(this, singleBinding));
                // Stored difficulty defaults to 1, the second option, when nothing was saved.
                final ViewGroup levelContainer = (ViewGroup) singleBinding.difficultyLevels.getChildAt(getSharedPreferences("game_data", MODE_PRIVATE).getInt("difficulty_level", 1));
                AnimationHelper.selectChild(singleBinding.difficultyLevels, levelContainer, R.style.ImageViewAvdCircleDiffLevel, new MenuCallback(11));
                buttonAnimator.setupButton(getString(R.string.play), singleBinding.playButton, getResources().getColor(R.color.colorButtonOnline), getResources().getColor(android.R.color.black), getResources().getColor(android.R.color.black), null);
                modeDialog.setContentView(singleBinding.c);
                modeDialog.setOnShowListener(new DialogShowListener(0));
                modeDialog.show();
                // The row and column value listeners (codes 0 and 1) are attached only after the
                // sheet is shown and after the pickers received their stored values.
                final MenuValueListener rowValueChangedListener = new MenuValueListener(this, 0);
                singleBinding.gridPicker.rowsPicker.setOnValueChangedListener(rowValueChangedListener);
                final MenuValueListener columnValueChangedListener = new MenuValueListener(this, 1);
                singleBinding.gridPicker.columnsPicker.setOnValueChangedListener(columnValueChangedListener);
                break;
            case R.id.lyt_multi_player:
                if (isFinishing()) return;
                modeDialog = new SheetDialog(MenuActivity.this);
                final PartialMultiplayerBinding multiPlayerBinding = (PartialMultiplayerBinding) DataBindingUtil.c(getLayoutInflater(), R.layout.partial_multiplayer);
                multiPlayerBinding.playerOneName.setText(GameSettings.player1Name(this));
                multiPlayerBinding.playerTwoName.setText(GameSettings.player2Name(this));
                // The colour labels are formatted with the same stored names that were just put in
                // the name fields.
                final String p1Text = getString(R.string.select_player1_color, GameSettings.player1Name(this));
                multiPlayerBinding.playerOneColorLabel.setText(p1Text);
                final String p2Text = getString(R.string.select_player2_color, GameSettings.player2Name(this));
                multiPlayerBinding.playerTwoColorLabel.setText(p2Text);
                multiPlayerBinding.gridPicker.rowsPicker.setValue(getSharedPreferences("game_data", MODE_PRIVATE).getInt("grid_rows", 6));
                multiPlayerBinding.gridPicker.columnsPicker.setValue(getSharedPreferences("game_data", MODE_PRIVATE).getInt("grid_columns", 6));
                populateColorOptions(multiPlayerBinding.playerOneColors, true);
                populateColorOptions(multiPlayerBinding.playerTwoColors, false);
                // Index 0 of the time options shows a timer-off icon rather than text, so times[0]
                // is never displayed; the array needs at least as many entries as there are option
                // slots.
                final String[] times = getResources().getStringArray(R.array.player_time);
                for (int i = 0; i < multiPlayerBinding.timeOptions.getChildCount(); i++) {
                    final ViewGroup childView = (ViewGroup) multiPlayerBinding.timeOptions.getChildAt(i);
                    childView.setTag(i);
                    final View view;
                    if (i == 0) {
                        // Wrapping the context in ThemedContext applies the given style to the
                        // view created from it, here the box style for the icon and the time text
                        // style below.
                        view = new AppCompatImageView(new ThemedContext(multiPlayerBinding.timeOptions.getContext(), R.style.ImageViewBox), null, 0);
                        ((AppCompatImageView) view).setImageDrawable(getResources().getDrawable(R.drawable.vd_timer_off));
                    } else {
                        view = new AppCompatTextView(new ThemedContext(this, R.style.TextViewTimeValue), null, 0);
                        ((AppCompatTextView) view).setText(times[i]);
                    }
                    childView.addView(view);
                    childView.setOnClickListener(new OptionClickListener(this, multiPlayerBinding.timeOptions, 0));
                }
                final String multiPlayer = getString(R.string.multiplayer);
                buttonAnimator.setupTitle(multiPlayer, multiPlayerBinding.titleView);
                // Only player one's colour is preselected here, through the multiplayer callback
                // with code 0.
                AnimationHelper.selectChild(multiPlayerBinding.playerOneColors, (ViewGroup) multiPlayerBinding.playerOneColors.getChildAt(getSharedPreferences("game_data", MODE_PRIVATE).getInt("player1_color_index", 0)), R.style.ImageViewBox, new MultiplayerColorCallback(this, multiPlayerBinding, 0));
                buttonAnimator.setupButton(getString(R.string.play), multiPlayerBinding.playButton, getResources().getColor(R.color.colorButtonOnline), getResources().getColor(android.R.color.black), getResources().getColor(android.R.color.black), null);
                modeDialog.setContentView(multiPlayerBinding.c);
                modeDialog.setOnShowListener(new DialogShowListener(1));
                // Name watchers are attached after the fields were filled, so the initial setText
                // calls happen before any watcher is registered; codes 0 and 1 tell player one
                // from player two.
                final TextWatcher textWatcher1 = new PlayerNameWatcher(this, multiPlayerBinding, 0);
                multiPlayerBinding.playerOneName.addTextChangedListener(textWatcher1);
                final TextWatcher textWatcher2 = new PlayerNameWatcher(this, multiPlayerBinding, 1);
                multiPlayerBinding.playerTwoName.addTextChangedListener(textWatcher2);
                modeDialog.show();
                // Multiplayer grid pickers use value codes 2 and 3, separate from the single
                // player codes 0 and 1.
                final MenuValueListener mRowValueChangeListener = new MenuValueListener(this, 2);
                multiPlayerBinding.gridPicker.rowsPicker.setOnValueChangedListener(mRowValueChangeListener);
                final MenuValueListener mColumnValueChangeListener = new MenuValueListener(this, 3);
                multiPlayerBinding.gridPicker.columnsPicker.setOnValueChangedListener(mColumnValueChangeListener);
                break;
            case R.id.lyt_online:
                // Shares a plain text message with the store link; with no handler installed,
                // startActivity throws ActivityNotFoundException, which this case does not catch.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "Hey! check out this SOS Game. I recalled my childhood memories by playing this game: " +
                                "https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
            case R.id.lyt_play_single_player:
                // The open sheet is dismissed before the game starts, so returning to the menu
                // does not bring it back.
                if (modeDialog != null && modeDialog.isShowing())
                    modeDialog.dismiss();
                Intent intent = new Intent(this, GameActivity.class);
                // The "is_computer" extra marks a game against the computer; the multiplayer case
                // starts the same activity without it.
                intent.putExtra("is_computer", true);
                startActivity(intent);
                break;
            case R.id.lyt_play_multiplayer:
                if (modeDialog != null && modeDialog.isShowing())
                    modeDialog.dismiss();
                startActivity(new Intent(this, GameActivity.class));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this and the fullscreen
        // flags come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Configures the delegate only once
        final CompatDelegateImpl delegate = getDelegate();
        // The configured flag makes the delegate's configure call run at most once per delegate.
        if (!delegate.configured) {
            delegate.configured = true;
            delegate.configure(false);
        }
        // Sets the layout and binds it to the added content views
        setContentView(R.layout.activity_menu);
        // The binding is attached to the android.R.id.content view that setContentView just
        // filled, so the call order here is required.
        binding = (ActivityMenuBinding) DataBindingUtil.b(getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_menu);
        updateScoreLabels();
        final AppCompatImageView gameLogoImageView = binding.logoImage;
        final MenuCallback finishedRunnable = new MenuCallback(14);
        final int gameLetterColor = gameLogoImageView.getResources().getColor(android.R.color.black);
        // The second S gets its own drawable instance so each letter view runs a separate
        // animation.
        final AnimatedVector sLetterDrawable = AnimatedVector.create(gameLogoImageView.getContext(), R.drawable.avd_s_logo);
        final AnimatedVector oLetterDrawable = AnimatedVector.create(gameLogoImageView.getContext(), R.drawable.avd_o_logo);
        final AnimatedVector secondSLetterDrawable = AnimatedVector.create(gameLogoImageView.getContext(), R.drawable.avd_s_logo);
        final AnimatedVector lineDrawable = AnimatedVector.create(gameLogoImageView.getContext(), R.drawable.avd_title_line);
        DrawableTint.setTint(sLetterDrawable, gameLetterColor);
        DrawableTint.setTint(oLetterDrawable, gameLetterColor);
        // Only the three letters are tinted black; the line drawable keeps its own colours.
        DrawableTint.setTint(secondSLetterDrawable, gameLetterColor);
        // Each finished letter starts the animation of the next one
        final ChainedAnimationCallback singleSAnimationRunnable = new ChainedAnimationCallback(buttonAnimator, binding.logoLetterO, oLetterDrawable, 2);
        sLetterDrawable.registerCallback(singleSAnimationRunnable);
        final ChainedAnimationCallback oAnimationRunnable = new ChainedAnimationCallback(buttonAnimator, binding.logoLetterS, secondSLetterDrawable, 3);
        oLetterDrawable.registerCallback(oAnimationRunnable);
        final ChainedAnimationCallback secondSAnimationRunnable = new ChainedAnimationCallback(buttonAnimator, binding.logoLine, lineDrawable, 4);
        secondSLetterDrawable.registerCallback(secondSAnimationRunnable);
        // When the line finishes, the end callback (code 7) runs the menu callback with code 14,
        // closing the logo sequence.
        final AnimationEndCallback animationEndRunnable = new AnimationEndCallback(finishedRunnable, 7);
        lineDrawable.registerCallback(animationEndRunnable);
        gameLogoImageView.setImageDrawable(sLetterDrawable);
        // Starting the first S drawable triggers the whole chain, so nothing else in the logo
        // needs an explicit start.
        sLetterDrawable.start();
        final MenuCallback showSingleButtonAnimation = new MenuCallback(15);
        // Each of the three mode buttons gets its own menu callback, codes 15, 16 and 17.
        buttonAnimator.setupButton(getString(R.string.single_player), binding.singlePlayerButton, getResources().getColor(R.color.colorButtonSinglePlayer), getResources().getColor(android.R.color.black), getResources().getColor(android.R.color.black), showSingleButtonAnimation);
        final MenuCallback otherRunnable = new MenuCallback(16);
        buttonAnimator.setupButton(getString(R.string.multiplayer), binding.multiplayerButton, getResources().getColor(R.color.colorButtonMultiplayer), getResources().getColor(android.R.color.black), getResources().getColor(android.R.color.black), otherRunnable);
        final MenuCallback otherRunnable2 = new MenuCallback(17);
        buttonAnimator.setupButton(getString(R.string.online), binding.onlineButton, getResources().getColor(R.color.colorButtonOnline), getResources().getColor(android.R.color.black), getResources().getColor(android.R.color.black), otherRunnable2);
        // This activity is registered here as the click listener for the ad banner, the
        // leaderboard, rate and settings buttons, and both score labels.
        binding.hangmanAd.setOnClickListener(this);
        binding.leaderboardButton.setOnClickListener(this);
        binding.rateButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.hardScoreText.setOnClickListener(this);
        binding.totalScoreText.setOnClickListener(this);
        // Keys combine "activity_rq#" with an atomically incremented counter, so the two
        // registrations never share a key; results go to menu callbacks 12 and 13.
        firstResultLauncher = resultRegistry.c("activity_rq#" + nextRequestCode.getAndIncrement(), this,
                new StartForResult(), new MenuCallback(12));
        secondResultLauncher = resultRegistry.c("activity_rq#" + nextRequestCode.getAndIncrement(), this,
                new StartForResult(), new MenuCallback(13));
    }

    /**
     * For each slot, the child is tagged with its index and gets a themed image tinted from the
     * colour string at that index; for example, slot 2 takes colors[2]. The colour array must have
     * an entry for every slot, and each entry must be a format Color.parseColor accepts.
     */
    public final void populateColorOptions(final LinearLayoutCompat colorContainer, final boolean isPlayerOne) {

        final String[] colors = getResources().getStringArray(R.array.player_colors);
        for (int i = 0; i < colorContainer.getChildCount(); i++) {
            final ViewGroup childView = (ViewGroup) colorContainer.getChildAt(i);
            childView.setTag(i);
            final AppCompatImageView imageView = new AppCompatImageView(new ThemedContext(this, R.style.ImageViewBox), null, 0);
            final VectorImage drawable = VectorImage.create(getResources(), R.drawable.vd_scratch, null);
            DrawableTint.setTint(drawable, Color.parseColor(colors[i]));
            imageView.setImageDrawable(drawable);
            childView.setOnClickListener(new ColorClickListener(this, isPlayerOne, colorContainer));
            childView.addView(imageView);
        }
    }

    /**
     * The check on the SDK's initialized flag runs before each client is built from the stored SDK
     * context. The second client is wrapped in a call with code 8, and the first client is wrapped
     * with that call in a task with code 9. The task's client is then cast to GamesClientImpl,
     * which is assumed, and a request is made with its current sign-in state. The listener
     * receives the score type: 0 for the total score and 1 for the hard score, as chosen in
     * onClick.
     */
    public final void submitLeaderboardScore(final int scoreType) {
        Checks.checkState("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", GamesSdk.initialized);
        final AtomicReference sdkReference = GamesSdk.instance;
        final GamesClient mManager = ClientFactory.create(((GamesSdk) sdkReference.get()).context);
        Checks.checkState("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.", GamesSdk.initialized);
        final GamesClient m2Manager = ClientFactory.create(((GamesSdk) sdkReference.get()).context);
        final ClientCall call = new ClientCall(m2Manager, 8);
        final ClientTask task = new ClientTask(mManager, call, 9);
        // The result is handled by the listener with the requested score type
        final GamesClientImpl client = (GamesClientImpl) task.client;
        final SignInState state = (SignInState) client.accountSupplier.get();
        GamesClientImpl.request(client.api, state).addListener(new LeaderboardListener(this, scoreType, task));
    }

    @Override
    public final void onResume() {
        // Refreshing here means score values saved while another screen was in front appear as
        // soon as the menu returns.
        super.onResume();
        updateScoreLabels();
    }

    public final void updateScoreLabels() {
        // Both labels format the numbers from GameSettings into their string resources, so a
        // resource must keep one placeholder for the score.
        binding.totalScoreText.setText(getString(R.string.score_total, GameSettings.totalScore(this)));
        binding.hardScoreText.setText(getString(R.string.score_hard, GameSettings.hardScore(this)));
    }


}
