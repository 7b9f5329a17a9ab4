/*
 * A concrete TaggedValueBase that passes a tag and a value straight to its parent constructor.
 */
package unnamed;

public final class TaggedValue extends TaggedValueBase {
    public TaggedValue(int tag, Object value) {
        super(tag, value);
    }
}
