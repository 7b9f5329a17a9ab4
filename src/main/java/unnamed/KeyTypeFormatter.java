package unnamed;

/** Small string-building and enum helpers. */
public final class KeyTypeFormatter {
    private KeyTypeFormatter() {
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }

    /** The ordinal of an enum constant that the shrinker turned into an int (ordinal + 1). */
    public static int ordinal(int value) {
        return value - 1;
    }

    /** The three texts one after the other. */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix + value + suffix. */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value. */
    public static String format(String prefix, String value) {
        return prefix + value;
    }

    /** prefix + value + suffix. */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** firstLabel + first + secondLabel + second. */
    public static String format(int first, String firstLabel, int second, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
