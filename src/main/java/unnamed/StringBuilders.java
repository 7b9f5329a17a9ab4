package unnamed;

/** Ends a StringBuilder chain with a long and a suffix, as Kotlin string templates compile. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String build(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
