/*
 * Adapts OkHttp's DeferredSocketAdapter.Factory to two abstract methods. The inherited
 * matchesSocket passes its socket on to isSupported, and create passes its socket on to
 * buildSocketAdapter, so an implementation writes only those two.
 */
package unnamed;

import javax.net.ssl.SSLSocket;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

/** OkHttp's DeferredSocketAdapter.Factory under the names its callers use. */
public interface SocketAdapterFactory extends DeferredSocketAdapter.Factory {
    boolean isSupported(SSLSocket sslSocket);

    SocketAdapter buildSocketAdapter(SSLSocket sslSocket);

    @Override
    default boolean matchesSocket(SSLSocket sslSocket) {
        return isSupported(sslSocket);
    }

    @Override
    default SocketAdapter create(SSLSocket sslSocket) {
        return buildSocketAdapter(sslSocket);
    }
}
