/*
 * A random-access list that can return a sliced view starting at an index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SortedRandomAccessList extends List, RandomAccess {
    SortedRandomAccessList sliceFrom(int i);
}
