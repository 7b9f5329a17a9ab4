package unnamed;

import android.app.Notification;
import android.app.Service;

/** Starts a service in the foreground with a foreground-service type (API 29 and 34 calls). */
public final class ForegroundNotifier {
    private ForegroundNotifier() {
    }

    public static void startForegroundApi34(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }

    public static void startForegroundApi29(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }
}
