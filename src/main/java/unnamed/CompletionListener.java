package unnamed;

import android.media.MediaPlayer;

/** Releases a sound's player once it has played to the end. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
