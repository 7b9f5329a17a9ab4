package unnamed;

import android.os.Handler;
import android.os.Looper;

/** An ActiveHost that releases resources on the main looper. */
public final class ActiveHostImpl implements ActiveHost {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public Handler getScheduler() {
        return handler;
    }
}
