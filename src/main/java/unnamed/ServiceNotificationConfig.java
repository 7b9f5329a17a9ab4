/*
 * A value holder for a foreground spec, compared by that spec. Its fixed id 1661 appears only in
 * hashCode and toString.
 */
package unnamed;

public final class ServiceNotificationConfig {
    public final ForegroundSpec foreground;

    public ServiceNotificationConfig(ForegroundSpec foreground) {
        this.foreground = foreground;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceNotificationConfig)) {
            return false;
        }
        ServiceNotificationConfig serviceNotificationConfig = (ServiceNotificationConfig) obj;
        return this.foreground.equals(serviceNotificationConfig.foreground);
    }

    public final int hashCode() {
        // Evaluates as foreground.hashCode() + 1661 * 31, which is the spec's hash plus 51491.
        return this.foreground.hashCode() + Integer.hashCode(1661) * 31;
    }

    public final String toString() {
        // The id is a literal, not a field, so every instance prints and hashes the same 1661.
        return "ServiceNotificationConfig(id=1661, foreground=" + this.foreground + ")";
    }
}
