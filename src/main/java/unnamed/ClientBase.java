package unnamed;

/**
 * The base of RequestClient. The library it came from is not identified, and the shrunk code keeps
 * no member of it.
 */
public interface ClientBase {
}
