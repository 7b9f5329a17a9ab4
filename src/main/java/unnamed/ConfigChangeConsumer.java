/*
 * Consumer that forwards configuration or intent events to the target's listener. kind chooses
 * which argument type is expected.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;

public final class ConfigChangeConsumer implements Consumer {

    public final int kind;
    public final ConfigChangeTarget target;

    public ConfigChangeConsumer(ConfigChangeTarget configChangeConsumerTarget, int i) {

        kind = i;
        target = configChangeConsumerTarget;

    }

    @Override
    public final void accept(Object obj) {

        ConfigChangeTarget target;

        int i = kind;
        target = this.target;

        // Kind 0 casts the argument to Configuration and any other kind casts it to Intent. In
        // both cases only notifyChanged is called, so the argument's contents are never read. An
        // argument of the wrong type throws ClassCastException before the listener is notified.
        switch (i) {
            case 0:
                Configuration configuration = (Configuration) obj;
                target.listener.notifyChanged();
                return;
            default:
                Intent intent = (Intent) obj;
                target.listener.notifyChanged();

        }

    }
}
