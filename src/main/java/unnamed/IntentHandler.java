package unnamed;

import android.content.Intent;

/** Handles an intent handed to it off the caller's thread. */
public interface IntentHandler {
    void handle(Intent intent);
}
