/*
 * Implements OkHttp's SocketAdapter by passing each of its six calls unchanged to one
 * ConscryptSocketAdapter created with this object. The static flag asks ConscryptPlatform whether
 * Conscrypt is supported.
 */
package unnamed;

import java.util.List;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.Protocol;
import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

/** Hands on to OkHttp's ConscryptSocketAdapter; available tells whether Conscrypt is present. */
public final class DefaultSocketAdapter implements SocketAdapter {
    /**
     * Evaluated once at class initialization and never refreshed; isSupported below asks the
     * wrapped adapter on every call instead.
     */
    public static final boolean available = ConscryptPlatform.Companion.isSupported();
    private final ConscryptSocketAdapter real = new ConscryptSocketAdapter();

    @Override
    public boolean isSupported() {
        return real.isSupported();
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory factory) {
        // Whatever the wrapped adapter returns is handed back unchanged, including null.
        return real.trustManager(factory);
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return real.matchesSocket(sslSocket);
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory factory) {
        return real.matchesSocketFactory(factory);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        // The wrapped adapter sets SNI and ALPN on the socket from the hostname and protocol list.
        real.configureTlsExtensions(sslSocket, hostname, protocols);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        return real.getSelectedProtocol(sslSocket);
    }
}
