package unnamed;

import android.app.Service;

/** Adjusts a service's notification before it is built. */
public interface NotificationCustomizer {
    void customize(Service service, NotificationBuilder builder);
}
