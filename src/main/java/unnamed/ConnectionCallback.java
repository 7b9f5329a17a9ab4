package unnamed;

/** The callback RequestClient.openConnection reports to; the shrunk code keeps no member of it. */
public interface ConnectionCallback {
}
