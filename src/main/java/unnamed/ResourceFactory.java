package unnamed;

/** gRPC's shared resource, its making side: creates a new instance of the resource. */
public interface ResourceFactory {
    Object create();
}
