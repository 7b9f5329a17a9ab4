package unnamed;

import android.os.Handler;

/** Holds loaded resources and the handler that releases them on the main thread. */
public interface ActiveHost {
    Handler getScheduler();
}
