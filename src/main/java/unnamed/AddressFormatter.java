package unnamed;

/** Builds the messages of failed checks: a value after a prefix, or between a prefix and a suffix. */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static String format(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String surround(Object value, String prefix, String suffix) {
        return format(value, prefix, suffix);
    }
}
