package unnamed;

import android.webkit.JavascriptInterface;

/** DtSendNotification: the page posts a notification with a title and a text. */
public final class SendNotificationHandler {
    public final NotificationHelper notifications;

    public SendNotificationHandler(NotificationHelper notifications) {
        this.notifications = notifications;
    }

    @JavascriptInterface
    public final void execute(String title, String message) {
        notifications.show(title, message, android.R.drawable.ic_dialog_info);
    }
}
