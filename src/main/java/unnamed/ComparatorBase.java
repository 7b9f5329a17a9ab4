/*
 * Abstract raw Comparator base with a no-argument constructor and one whose int argument is
 * ignored.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
    public ComparatorBase() {
    }

    public ComparatorBase(int i) {
    }
}
