package unnamed;

import android.view.View;

/** A tap on a config row (kind 0) hands the row's config to the handler. */
public final class ConfigClickListener implements View.OnClickListener {
    public final int kind;
    public final EventHandler handler;
    public final Object config;

    public ConfigClickListener(int kind, EventHandler handler, Object config) {
        this.kind = kind;
        this.handler = handler;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        handler.invoke(config);
    }
}
