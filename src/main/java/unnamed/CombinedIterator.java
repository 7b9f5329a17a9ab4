/*
 * Chains two iterators into one that yields name tokens: each Integer from the first becomes a
 * token of its decimal text, and once the first is exhausted each String from the second is
 * wrapped as is.
 */
package unnamed;

import java.util.Iterator;

public final class CombinedIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    /**
     * The source argument is not stored or used.
     */
    public CombinedIterator(TokenSource source, Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        return first.hasNext() || second.hasNext();
    }

    // Yields the integers of the first iterator as text, then the strings of the second.
    @Override
    public final Object next() {
        if (first.hasNext()) {
            return new NameToken(((Integer) first.next()).toString());
        } else if (second.hasNext()) {
            return new NameToken((String) second.next());
        } else {
            // When both iterators are exhausted Fail.noSuchElement is called; the null return is
            // reached only if that call returns.
            Fail.noSuchElement();
            return null;
        }
    }
}
