package unnamed;

/** The converter of EnumValueList; its work (ListedEnum.forNumber) sits inlined in the list. */
public final class ValueConverter implements EnumConverter {
}
