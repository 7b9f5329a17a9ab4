package unnamed;

/** Kotlin's read-only AbstractList; kind is the role its merged subclasses were built with. */
public abstract class AbstractReadOnlyList extends kotlin.collections.AbstractList {
    public final int kind;

    public AbstractReadOnlyList(int kind) {
        this.kind = kind;
    }
}
