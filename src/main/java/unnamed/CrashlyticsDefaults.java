package unnamed;

import java.util.Locale;
import java.util.UUID;

/** Crashlytics' CLSUUID: a new session id, 32 upper-case hex digits, made when it is built. */
public final class CrashlyticsDefaults {
    public final String value = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
}
