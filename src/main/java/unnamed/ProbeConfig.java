package unnamed;

import kotlin.jvm.functions.Function0;

/** What a ping probes: the URL of AppSettings.pingUrl, read from the app config at each probe. */
public final class ProbeConfig {
    public final Function0<Object> pingUrl;

    public ProbeConfig(KeyValueStore source) {
        this.pingUrl = () -> source.getString(AppSettings.pingUrl.key, (String) AppSettings.pingUrl.defaultValue);
    }
}
