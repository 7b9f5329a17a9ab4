package unnamed;

/** An int tag paired with a value. */
public abstract class TaggedValueBase {
    public final int tag;
    public final Object value;

    public TaggedValueBase(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
