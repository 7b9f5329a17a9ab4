/*
 * Read-only list over an Enum array that finds elements by ordinal. contains, indexOf and
 * lastIndexOf inspect only the slot at the element's ordinal, comparing by identity, so each of
 * them costs one lookup. An enum that sits in the array at some other index is reported as absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class EnumList extends AbstractReadOnlyList implements KMappedMarker, RandomAccess, Serializable {
  public final Enum[] values;

  public EnumList(Enum[] values) {
    super(0);
    this.values = values;
  }

  @Override
  public final int getSize() {
    return this.values.length;
  }

  @Override
  public final boolean contains(Object element) {
    if (element instanceof Enum) {
      Enum value = (Enum)element;
      // Only the slot at the element's ordinal is compared, by reference, through
      // ByteArrays.elementAt.
      if (ByteArrays.elementAt(value.ordinal(), this.values) == value) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final Object get(int index) {
    Enum[] entries = this.values;
    int length = entries.length;
    // Valid indices run from 0 to size - 1.
    if (index >= 0 && index < length) {
      return entries[index];
    } else {
      // The null return below is reached only if Preconditions.fail returns instead of throwing.
      Preconditions.fail(KeyTypeFormatter.format(index, "index: ", length, ", size: "));
      return null;
    }
  }

  @Override
  public final int indexOf(Object element) {
    if (element instanceof Enum) {
      Enum value = (Enum)element;
      int ordinal = value.ordinal();
      if (ByteArrays.elementAt(ordinal, this.values) == value) {
        return ordinal;
      }
    }

    return -1;
  }

  @Override
  public final int lastIndexOf(Object element) {
    if (element instanceof Enum) {
      Enum value = (Enum)element;
      int ordinal = value.ordinal();
      // This gives the same answer as indexOf, because only one slot is ever inspected.
      if (ByteArrays.elementAt(ordinal, this.values) == value) {
        return ordinal;
      }
    }

    return -1;
  }
}
