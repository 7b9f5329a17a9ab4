package unnamed;

/**
 * The source that a SourceWrapper holds. The library it came from is not identified, and the
 * shrunk code keeps no member of it.
 */
public interface WrappedSource {
}
