package unnamed;

/** The options RequestClient.openConnection takes; the shrunk code keeps no member of them. */
public interface ConnectionOptions {
}
