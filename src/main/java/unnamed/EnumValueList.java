/*
 * A read-only list view that turns each int in a packed sequence into a ListedEnum, sized by that
 * sequence.
 */
package unnamed;

import java.util.AbstractList;

public final class EnumValueList extends AbstractList {
    public final IntSequence source;
    public final EnumConverter verifier;

    public EnumValueList(IntSequence source, EnumConverter verifier) {
        this.source = source;
        this.verifier = verifier;
    }

    @Override
    public final Object get(int i) {
        int number = ((PackedIntList) this.source).getInt(i);
        ((ValueConverter) this.verifier).getClass();
        ListedEnum value = ListedEnum.forNumber(number);
        // Numbers that ListedEnum does not recognise become UNKNOWN instead of null. For example,
        // an unrecognised number at index 3 gives UNKNOWN.
        return value == null ? ListedEnum.UNKNOWN : value;
    }

    @Override
    public final int size() {
        return ((PackedIntList) this.source).size;
    }
}
