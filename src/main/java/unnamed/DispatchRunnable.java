package unnamed;

/** A Runnable whose work is picked by kind, run on a handler or an executor. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                // Refreshes the VPN notification with the traffic so far, once a second while
                // connected and while the service is there.
                VpnNotificationController controller = (VpnNotificationController) target;
                TrafficSnapshot traffic = controller.computeTrafficSpeed();
                controller.lastTraffic = traffic;
                boolean posted = controller.updateNotification(controller.contentTitle, controller.contentText, controller.connectionState, traffic);
                if (posted && controller.connectionState == ConnectionState.Connected) {
                    controller.handler.postDelayed(this, 1000L);
                }
                return;
            }
            case 21:
                // Writes Crashlytics' user id if it changed since the last write.
                ((AppMeasurementChannelController) target).persist();
                return;
            default:
                throw new IllegalStateException("No work for kind " + kind);
        }
    }
}
