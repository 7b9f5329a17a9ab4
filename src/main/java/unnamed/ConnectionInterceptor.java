/*
 * Opens the transport for a chain in one of two modes, fixed by which constructor built it. BHTTP
 * mode checks the guard, fingerprints the current network and builds a BhttpConfig. It then reuses
 * or opens a path session through the shared PathCache, runs a first exchange and wraps the
 * session in read and upload streams. Socket mode resolves the address and connects a socket from
 * the provider. Either transport must be attached to the guard before Chain.proceed receives it;
 * otherwise it is closed, the cancellation is reported and null is returned.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class ConnectionInterceptor implements Interceptor {
   // 0: binary BHTTP session, otherwise a plain socket
   public final int mode;
   public final VariantHolder context;
   public final ServiceProvider socketProvider;
   /**
    * Its active flag gates BHTTP setup, and tryAttach decides whether a finished transport is
    * handed on.
    */
   public final BackoffPolicy connectionGuard;

   /**
    * This three-argument form selects plain socket mode.
    */
   public ConnectionInterceptor(VariantHolder context, ServiceProvider socketProvider, BackoffPolicy connectionGuard) {
      this.mode = 1;
      this.context = context;
      this.socketProvider = socketProvider;
      this.connectionGuard = connectionGuard;
   }

   @Override
   public final Chain intercept(Chain chain) throws IOException {
      switch (this.mode) {
      case 0:
         // Setup is refused once the guard is no longer active, and nothing is opened in that
         // case.
         if (!((AtomicBoolean) this.connectionGuard.active).get()) {
            CycleReporter.report("BHTTP connection cancelled");
            return null;
         } else {
            HostAddress address = chain.address;
            if (address != null) {
               String host = address.host;
               int port = address.port;

               // The connectivity service may be null, and every network lookup below checks for
               // that.
               ConnectivityManager cm = (ConnectivityManager) context.second;
               String networkFingerprint = null;

               Network net = context.findUsableNetwork();
               if (net != null && cm != null) {
                  NetworkCapabilities nc = cm.getNetworkCapabilities(net);
                  if (nc != null) {
                     // The fingerprint has the form transport:network:mtu, for example
                     // "wifi:<network>:0" when the release is below Q or link properties are
                     // missing.
                     String transportKey = nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                        : nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular"
                        : nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "ethernet"
                        : "other";
                     int linkMtu = 0;
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        LinkProperties lp = cm.getLinkProperties(net);
                        if (lp != null) linkMtu = lp.getMtu();
                     }
                     networkFingerprint = transportKey + ":" + net + ":" + linkMtu;
                  }
               }

               // True when the network is Wi-Fi or Ethernet
               boolean preferDatagrams = false;
               Network best = context.findUsableNetwork();
               if (best != null && cm != null) {
                  NetworkCapabilities nc2 = cm.getNetworkCapabilities(best);
                  if (nc2 != null) {
                     preferDatagrams = nc2.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nc2.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                  }
               }

               // The defaults here are a 32 KiB chunk, write window 8 and read-ahead 24. The path
               // cache may replace this config, and the window values are clamped again after
               // that.
               BhttpConfig cfg = new BhttpConfig(
                  host, port,
                  32 * 1024,                               // chunkSize
                  1350,
                  1,
                  null,
                  0,
                  256 * 1024,
                  8,                                       // writeWindow
                  24,                                      // readAhead
                  new SocketSupplier(0, this, address),
                  30000,
                  true,
                  networkFingerprint,
                  preferDatagrams,
                  new SocketFactoryReference(0, this.socketProvider, ServiceProvider.class, "createSocket",
                     "createSocket()Ljava/net/Socket;", 0, 0),
                  new InterceptorCallback(5, this)
               );

               // The session id is a random UUID passed through StringsKt.replace with "-" and
               // "". It tags the log line and both failure loggers and the close callback.
               final String sessionId = StringsKt.replace(UUID.randomUUID().toString(), "-", "", false);
               Log.i("BHTTP", "Creating binary BHTTP socket sessionId=" + sessionId + " target=" + host + ":" + port);

               // Compute cache key based on network + host:port (if fingerprint available)
               final String networkFingerprintFinal = networkFingerprint;
               // Without a fingerprint the cache is bypassed: the key stays null, so each call
               // opens a new path session and stores nothing. An example key is
               // "wifi:<network>:1500|host:443".
               String cacheKey = (networkFingerprintFinal != null) ? (networkFingerprintFinal + "|" + host + ":" + port) : null;
               long now = System.currentTimeMillis();
               CacheEntry entry = (cacheKey != null) ? PathCache.map.get(cacheKey) : null;

               BhttpConfig cfgEffective;
               // Hit or miss
               if (entry != null && entry.expiry > now) {
                  // On a hit, start at most one background refresh per key
                  if (PathCache.refreshing.add(cacheKey)) {
                     // refreshing.add returns false if a refresh for this key is already recorded,
                     // so repeated hits start no extra threads. As a daemon, the thread does not
                     // hold the process open.
                     Thread refreshThread = new Thread(new RunnableTask(3, cfg, cacheKey), "BhttpPath-Refresh");
                     refreshThread.setDaemon(true);
                     refreshThread.start();
                  }
                  // The cached session is used at once and tagged "cache", while any refresh runs
                  // alongside.
                  cfgEffective = PathCache.resolve(cfg, entry.session, "cache");
               } else {
                  // Drop a stale entry, open once and cache it
                  if (cacheKey != null) {
                     PathCache.map.remove(cacheKey);
                  }
                  PathSession session = PathCache.open(cfg);
                  if (cacheKey != null) {
                     // Entries expire 1,800,000 ms (30 minutes) after they are created. A later
                     // call that finds an expired entry treats it as a miss, removes it and probes
                     // again.
                     PathCache.map.put(cacheKey, new CacheEntry(session, now + 1800000L));
                  }
                  cfgEffective = PathCache.resolve(cfg, session, "probe");
               }

               HttpSession httpSession = new HttpSession(cfgEffective, sessionId);

               // A failure while opening or during the first exchange aborts the session, and the
               // original throwable is rethrown.
               try {
                  // Open the connection and run the initial exchange on a new stream
                  httpSession.open();
                  Exchange exchange = httpSession.newStream((byte) 1, 1);
                  try {
                     // The first stream is sent with an empty payload before the encoded exchange
                     // headers are written.
                     httpSession.send(exchange.streamId, (byte) 1, 0L, new byte[0], true);
                     HttpSession.writeFrame((byte) 1, HttpSession.encodeHeaders(exchange.headers));
                  } finally {
                     // The exchange is released even if send or writeFrame throws.
                     httpSession.release(exchange);
                  }
               } catch (Throwable t) {
                  httpSession.abort();
                  throw t;
               }

               // Read-ahead is clamped to 1..32, so the default 24 passes unchanged, 0 becomes 1
               // and 40 becomes 32.
               int responseWindow = RangesKt.coerceIn(cfgEffective.readAhead, 1, 32);
               BhttpInputStream responseStream = new BhttpInputStream(httpSession, responseWindow,
                  new FailureLogger(sessionId, httpSession, 0));

               // Use the configured chunk size for uploads, falling back to 32 KiB
               int uploadChunk = (cfgEffective.chunkSize <= 0) ? (32 * 1024) : cfgEffective.chunkSize;

               // The write window is clamped to 1..16, so the default 8 stays 8 and 20 would
               // become 16. Each FailureLogger gets its own code: 0 for the response side and 1
               // for uploads.
               ResponseReader uploadQueue = new ResponseReader(
                  httpSession,
                  uploadChunk,
                  RangesKt.coerceIn(cfgEffective.writeWindow, 1, 16),
                  new FailureLogger(sessionId, httpSession, 1)
               );
               // The close callback holds the session id, the upload queue and the HTTP session,
               // so closing the wrapper can reach both.
               BhttpSession binaryBhttpSession = new BhttpSession(responseStream, uploadQueue,
                  new CloseCallback(sessionId, uploadQueue, httpSession, 0));

               // The guard may have been cancelled while connecting. If so, the finished session
               // is closed here instead of being handed on.
               if (!this.connectionGuard.tryAttach(binaryBhttpSession)) {
                  binaryBhttpSession.close();
                  CycleReporter.report("BHTTP connection cancelled");
                  return null;
               } else {
                  AppLog.debug("<b>BHTTP session connected.</b>", new Object[0]);
                  return Chain.proceed(chain, binaryBhttpSession);
               }
            } else {
               AppLog.info("Address not provided");
               return null;
            }
         }
      default: {
         HostAddress address = chain.address;
         if (address != null) {
            String host = address.host;
            // The host and port are resolved through the shared context before any socket exists.
            InetSocketAddress socketAddress = this.context.resolve(address.port, host);
            ServiceProvider provider = this.socketProvider;
            Socket socket = provider.createSocket();
            try {
               // The connect uses the provider's timeout. On failure the socket is closed quietly,
               // close errors are ignored and the connect error is rethrown.
               socket.connect(socketAddress, provider.connectTimeoutMs);
            } catch (Throwable t) {
               try {
                  socket.close();
               } catch (Throwable ignored) {
               }
               throw t;
            }
            // Same attach rule as BHTTP mode: only a socket the guard accepts reaches the chain.
            if (this.connectionGuard.tryAttach(socket)) {
               return Chain.proceed(chain, socket);
            }
            try {
               socket.close();
            } catch (Throwable ignored) {
            }
            CycleReporter.report("Socket connection cancelled");
         } else {
            AppLog.info("Address not provided");
         }
         // Null is returned both when no address is given and when the guard refuses the socket.
         return null;
      }
      }
   }

   @Override
   public final int getOrder() {
      // BHTTP mode reports order 5 and socket mode reports 0.
      switch (this.mode) {
      case 0:
         return 5;
      default:
         return 0;
      }
   }

   /**
    * This four-argument form selects BHTTP mode; the logger argument is not kept in any field.
    */
   public ConnectionInterceptor(VariantHolder context, ServiceProvider socketProvider, BackoffPolicy connectionGuard, AppLog logger) {
      this.mode = 0;
      this.context = context;
      this.socketProvider = socketProvider;
      this.connectionGuard = connectionGuard;
   }
}
