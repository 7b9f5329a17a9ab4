/*
 * Immutable value that pairs a tag string with its TagSource and an integer index, all set once in
 * the constructor.
 */
package unnamed;

public final class IndexedTag {

    public final int index;

    public final TagSource source;

    public final String tag;

    public IndexedTag(TagSource tagSource, String str, int i) {

        this.index = i;
        this.source = tagSource;
        this.tag = str;

    }

}
