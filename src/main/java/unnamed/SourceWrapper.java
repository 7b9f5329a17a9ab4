package unnamed;

/** A wrapper around a data source; subclasses choose the source they wrap. */
public abstract class SourceWrapper {
    public final WrappedSource dataSource;

    public SourceWrapper(WrappedSource dataSource) {
        this.dataSource = dataSource;
    }
}
