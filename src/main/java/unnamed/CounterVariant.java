package unnamed;

/** A role object of the gRPC tracing holder, tagged by kind. */
public final class CounterVariant {
    public final int kind;

    public CounterVariant(int kind) {
        this.kind = kind;
    }
}
