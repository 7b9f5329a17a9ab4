package unnamed;

import android.content.Context;

/** What the app plays its sounds with: the context that loads them. */
public final class AudioPlayerState {
    public final Context context;

    public AudioPlayerState(Context context) {
        this.context = context;
    }
}
