/*
 * Reads and writes GameActivity's fields directly (inputLocked, player1Turn and both scores) and
 * calls into it to advance the turn or restart the timer. Kind 3 adds a point and then chains a
 * kind 1 step, so a scored line ends by advancing the turn. Any other kind does nothing.
 */
package game;

import com.ralvitix.sos.activity.GameActivity;

import util.AnimationHelper;

/**
 * A step of the game: 0 opens the first turn, 1 follows a drawn symbol and 3 a drawn line, which
 * scores one for the mover.
 */
public class GameCallback implements Runnable {

    private final GameActivity activity;
    private final int kind;

    public GameCallback(GameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Input is unlocked before the turn marker and timer are set up for the first
                // mover.
                activity.inputLocked = false;
                AnimationHelper.switchTurn(activity.binding.lytPlayer1Turn, activity.binding.lytPlayer2Turn, activity.player1Turn);
                activity.restartTimer();
                break;
            case 1:
                activity.advanceTurn();
                break;
            case 3:
                if (activity.player1Turn) {
                    // Pre-increment stores the new total before setScore shows it; for example, a
                    // score of 2 becomes 3 in both the field and the text.
                    AnimationHelper.setScore(activity.binding.tvPlayer1Score, ++activity.playerScore, new GameCallback(activity, 1));
                } else {
                    AnimationHelper.setScore(activity.binding.tvPlayer2Score, ++activity.computerScore, new GameCallback(activity, 1));
                }
                break;
        }
    }
}
