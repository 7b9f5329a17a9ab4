/*
 * Handler callback that recycles the Request carried by each message whose what is 1, and leaves
 * other messages unhandled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what != 1) return false;
        ((Request) msg.obj).recycle();
        return true;
    }
}
