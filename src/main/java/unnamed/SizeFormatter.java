/*
 * Turns a byte count into a short text with one decimal, stepping units by 1024.
 */
package unnamed;

import java.util.Locale;

/** Formats a byte count for display, e.g. 1536 as "1.5 KB". */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = 0;
        // Stops at TB, so 2^50 bytes read "1024.0 TB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal separator.
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }
}
