package unnamed;

/** The loaded remote config document and its values by key. */
public final class RemoteResult {
    public final String document;
    public final Object values;

    public RemoteResult(String document, Object values) {
        this.document = document;
        this.values = values;
    }
}
