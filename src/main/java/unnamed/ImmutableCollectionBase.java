package unnamed;

import java.util.AbstractList;

/**
 * Guava's ImmutableList, whose array-backed members are package-private there: a read-only list
 * over a slice of an internal array.
 */
public abstract class ImmutableCollectionBase extends AbstractList {
    /** Copies the elements into dst from 0 and returns their count. */
    public abstract int copyIntoArray(Object[] dst);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    /** Whether the list views only part of its array. */
    public abstract boolean isPartialArray();
}
