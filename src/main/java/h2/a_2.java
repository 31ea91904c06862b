package h2;

import android.media.MediaPlayer;

/** A sound has played: its player is released. */
public class a_2 implements MediaPlayer.OnCompletionListener {

    public a_2(int kind) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
