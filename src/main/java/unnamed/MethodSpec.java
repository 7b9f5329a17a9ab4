package unnamed;

import io.grpc.MethodDescriptor;

/** gRPC's MethodDescriptor as the tree passes it: holds the real one. */
public final class MethodSpec {
    public final MethodDescriptor<?, ?> descriptor;

    public MethodSpec(MethodDescriptor<?, ?> descriptor) {
        this.descriptor = descriptor;
    }
}
