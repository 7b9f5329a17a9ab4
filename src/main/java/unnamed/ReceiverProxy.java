package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The broadcast receiver that an AbstractReceiverHolder registers (kind 1): each broadcast is its event. */
public final class ReceiverProxy extends BroadcastReceiver {
    public final int kind;
    public final AbstractReceiverHolder holder;

    public ReceiverProxy(int kind, AbstractReceiverHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        holder.onEvent();
    }
}
