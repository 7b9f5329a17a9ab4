package unnamed;

/** The connection that RequestClient.openConnection gives; the shrunk code keeps no member of it. */
public interface ClientConnection {
}
