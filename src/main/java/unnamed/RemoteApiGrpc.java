package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Client stubs of the app's remote API.
 */
public final class RemoteApiGrpc {
    private RemoteApiGrpc() {
    }

    public static RemoteApiBlockingStub newBlockingStub(ApiChannel channel) {
        return new RemoteApiBlockingStub(channel, List.of());
    }

    /** A stub whose calls block until answered, sent on the channel through the interceptors. */
    public static final class RemoteApiBlockingStub {
        public final ApiChannel channel;
        public final List<ApiInterceptor> interceptors;

        public RemoteApiBlockingStub(ApiChannel channel, List<ApiInterceptor> interceptors) {
            this.channel = channel;
            this.interceptors = interceptors;
        }

        /** A copy of this stub whose calls also pass the given interceptors. */
        public RemoteApiBlockingStub withInterceptors(ApiInterceptor... more) {
            ApiInterceptor[] all = interceptors.toArray(new ApiInterceptor[0]);
            all = Arrays.copyOf(all, all.length + more.length);
            System.arraycopy(more, 0, all, interceptors.size(), more.length);
            return new RemoteApiBlockingStub(channel, List.of(all));
        }
    }
}
