/*
 * Socket adapter factory that reports no socket as supported and builds a DefaultSocketAdapter
 * when asked.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.SocketAdapter;

public final class SslSocketAdapterFactory implements SocketAdapterFactory {
   @Override
   public final boolean isSupported(SSLSocket sslSocket) {
      boolean available = DefaultSocketAdapter.available;
      return false;
   }

   @Override
   public final SocketAdapter buildSocketAdapter(SSLSocket sslSocket) {
      // A new adapter is built on each call; the socket argument is not used.
      return new DefaultSocketAdapter();
   }
}
