package unnamed;

/** Crashlytics' custom key rules: values are trimmed and cut to a maximum length. */
public final class ObservableMap {
    private ObservableMap() {
    }

    /** value trimmed and cut to at most maxLength characters; null stays null. */
    public static String truncate(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
