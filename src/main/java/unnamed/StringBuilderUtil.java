package unnamed;

/** Appends several texts to a builder in one call. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** Appends each part to builder in order and returns the builder's whole text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
