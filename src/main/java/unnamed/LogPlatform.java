package unnamed;

import android.util.Log;

/**
 * The platform log of the HTTP stack (OkHttp's Platform.log): level 5 is a warning, any other an info line.
 */
public class LogPlatform {
    public static final LogPlatform instance = new LogPlatform();

    public void log(int level, String message, Throwable t) {
        Log.println(level == 5 ? Log.WARN : Log.INFO, "OkHttp", t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }
}
