/*
 * Wraps a gRPC blocking stub for the remote API, together with a client configuration and a
 * listener. The static block calls the app initializer once when the class loads. The remaining
 * operations are native methods, so their behaviour is not defined in Java.
 */
package unnamed;

import com.quatanix.app.AppInitializer;

public final class RemoteClient {
    public final RemoteApiGrpc.RemoteApiBlockingStub blockingStub;
    public final ClientConfig config;
    public final ClientListener listener;

    static {
        AppInitializer.classesInit0(28);
    }

    public RemoteClient(ApiChannel channel, ApiInterceptor interceptor, ClientConfig config,
                        ClientListener listener) {
        this.config = config;
        this.listener = listener;
        // Every call made through this stub passes through the given interceptor first.
        this.blockingStub = RemoteApiGrpc.newBlockingStub(channel)
                .withInterceptors(interceptor);
    }

    public final native void a();

    public final native RemoteApiGrpc.RemoteApiBlockingStub b();

    public final native void c(String value);

    public final native void d(StatusUpdate update);

    public static native void e(SessionContext context);
}
