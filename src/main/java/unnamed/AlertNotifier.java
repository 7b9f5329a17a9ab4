package unnamed;

/**
 * Shows the app's alerts.
 */
public final class AlertNotifier {
}
