package unnamed;

/** The enum that EnumValueList yields; numbers with no constant read as UNKNOWN there. */
public enum ListedEnum {
    UNKNOWN;

    /** The constant with this number (its ordinal), or null. */
    public static ListedEnum forNumber(int number) {
        return number == 0 ? UNKNOWN : null;
    }
}
