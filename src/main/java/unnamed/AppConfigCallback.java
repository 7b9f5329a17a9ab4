package unnamed;

import android.util.Log;

import kotlin.Unit;

/** The app config fetch's outcome, by kind: 0 applies the fetched document, 1 logs the failure. */
public final class AppConfigCallback implements EventHandler {
    public final AppConfigManager appConfig;
    public final int kind;

    public AppConfigCallback(AppConfigManager appConfig, int kind) {
        this.appConfig = appConfig;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 0) {
            appConfig.apply((String) result);
        } else {
            Log.w("AppConfig", "App config fetch failed", (Throwable) result);
        }
        return Unit.INSTANCE;
    }
}
