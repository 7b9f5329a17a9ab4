package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

/** Logs a sound that failed to play and releases its player. */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayerState state;

    public ErrorListener(AudioPlayerState state) {
        this.state = state;
    }

    /** Handled here, so no completion follows. */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w("AudioPlayer", "Playback failed in " + state.context.getPackageName() + " (what=" + what + ", extra=" + extra + ")");
        mp.release();
        return true;
    }
}
