package unnamed;

/** The foreground part of a ServiceNotificationConfig; its callers use no member of it. */
public final class ForegroundSpec {
}
