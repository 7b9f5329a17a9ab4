package unnamed;

/**
 * What a versioned store's write gave: the flush under way and whether the blob was rewritten.
 */
public final class WriteResult {
    public final Object flush;
    public final boolean written;

    public WriteResult(Object flush, boolean written) {
        this.flush = flush;
        this.written = written;
    }
}
