package unnamed;

/** The point where a task would carry the caller's trace to the thread that runs it. */
public final class Lambdas {

    private Lambdas() {
    }

    /**
     * Tracer's sections belong to the thread that opened them, so there is no trace context to
     * carry across: the callable is handed back as it is.
     */
    public static FutureCallable of(FutureCallable callable) {
        return callable;
    }
}
