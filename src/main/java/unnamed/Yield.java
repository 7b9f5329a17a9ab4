package unnamed;

/**
 * A value published as a new event: each instance is distinct, so an equal value is delivered again.
 */
public final class Yield {
    public final Object value;

    public Yield(Object value) {
        this.value = value;
    }
}
