package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Owns the HTTP client and session. The first close or fail tears down the streams, the
 * dispatcher's calls, its executor and the idle pooled connections.
 */
public final class XhttpTransport implements Closeable {
    public final AtomicReference closeState = new AtomicReference<>(null);
    public final q92 httpClient;
    public final XhttpSession backend;
    public XhttpDownloadInputStream download;
    public XhttpUploadOutputStream upload;

    /**
     * Until this runs, download and upload are null, so fail and releaseResources skip them.
     * Stream errors are routed back to fail.
     */
    public static final void initClients(XhttpTransport transport) {
        transport.download = new XhttpDownloadInputStream(new FailureCallback(1, transport.backend, XhttpSession.class, "openDownload", "openDownload(Ljava/lang/Long;)Lokhttp3/Response;", 0, 11), new ChunkSender(2, transport.backend, XhttpSession.class, "recordDownloadProgress", "recordDownloadProgress(JZ)V", 0, 5), new FailureCallback(1, transport, XhttpTransport.class, "fail", "fail(Ljava/lang/Throwable;)V", 0, 12));
        transport.upload = new XhttpUploadOutputStream(new ChunkSender(2, transport.backend, XhttpSession.class, "upload", "upload(J[B)Ljava/lang/Long;", 0, 6), new FailureCallback(1, transport, XhttpTransport.class, "fail", "fail(Ljava/lang/Throwable;)V", 0, 13));
    }

    public XhttpTransport(q92 http, XhttpSession backend) {
        this.httpClient = http;
        this.backend = backend;
    }

    @Override
    public final void close() {
        // Only the caller that moves the state from null releases resources. Any later close or
        // fail sees a non-null state and returns, so nothing is released twice.
        do {
            if (this.closeState.compareAndSet(null, du3.a)) {
                releaseResources();
                return;
            }
        } while (this.closeState.get() == null);
    }

    public final void releaseResources() {
        this.backend.close();
        XhttpDownloadInputStream xhttpDownloadInputStream = this.download;
        if (xhttpDownloadInputStream != null) {
            xhttpDownloadInputStream.close();
        }
        XhttpUploadOutputStream xhttpUploadOutputStream = this.upload;
        if (xhttpUploadOutputStream != null) {
            // Flags are set before waking waiters, so threads blocked on stateChanged find the
            // stream cancelled and closed.
            xhttpUploadOutputStream.cancelled.set(true);
            xhttpUploadOutputStream.closed.set(true);
            ReentrantLock reentrantLock = xhttpUploadOutputStream.lock;
            reentrantLock.lock();
            try {
                xhttpUploadOutputStream.buffer.reset();
                xhttpUploadOutputStream.stateChanged.signalAll();
            } finally {
                reentrantLock.unlock();
            }
            // The pending chunks are dropped first, then the dispatcher and every worker are
            // interrupted so blocked threads exit.
            xhttpUploadOutputStream.chunkQueue.clear();
            xhttpUploadOutputStream.dispatcherThread.interrupt();
            ArrayList workerThreads = xhttpUploadOutputStream.workerThreads;
            int size = workerThreads.size();
            for (int i = 0; i < size; i++) {
                ((Thread) workerThreads.get(i)).interrupt();
            }
        }
        vz2 dispatcher = this.httpClient.a;
        // Calls in all three queues are cancelled under the dispatcher's lock, so the deques
        // cannot change while they are iterated.
        synchronized (dispatcher) {
            for (mk2 call : (ArrayDeque<mk2>) dispatcher.U) {
                call.S.d();
            }
            for (mk2 call : (ArrayDeque<mk2>) dispatcher.S) {
                call.S.d();
            }
            for (pk2 call : (ArrayDeque<pk2>) dispatcher.T) {
                call.d();
            }
        }
        ((ThreadPoolExecutor) this.httpClient.a.p()).shutdownNow();
        // Only connections whose p list is empty are removed, flagged through j and have their
        // socket closed. Busy connections stay in the pool.
        sk2 pool = (sk2) this.httpClient.A.R;
        Iterator connections = ((ConcurrentLinkedQueue) pool.d).iterator();
        while (connections.hasNext()) {
            qk2 connection = (qk2) connections.next();
            Socket socket;
            synchronized (connection) {
                if (connection.p.isEmpty()) {
                    connections.remove();
                    connection.j = true;
                    socket = connection.e;
                } else {
                    socket = null;
                }
            }
            // The socket is closed outside the connection's lock.
            if (socket != null) {
                cv3.c(socket);
            }
        }
        // Runs only once no connection is left in the pool.
        if (((ConcurrentLinkedQueue) pool.d).isEmpty()) {
            ((ba3) pool.b).a();
        }
    }

    /**
     * Errors that are not IOExceptions are wrapped, so the download stream always receives an
     * IOException.
     */
    public final void fail(Throwable error) {
        IOException iOException;
        if (error instanceof IOException) {
            iOException = (IOException) error;
        } else {
            iOException = null;
        }
        if (iOException == null) {
            iOException = new IOException("xhttp transport failed", error);
        }
        v63 failedState = new v63(13);
        do {
            // The download stream gets the error before releaseResources closes it.
            if (this.closeState.compareAndSet(null, failedState)) {
                XhttpDownloadInputStream xhttpDownloadInputStream = this.download;
                if (xhttpDownloadInputStream != null) {
                    if (xhttpDownloadInputStream == null) {
                        xj1.R("input");
                        throw null;
                    }
                    xhttpDownloadInputStream.fail(iOException);
                }
                releaseResources();
                return;
            }
        } while (this.closeState.get() == null);
    }
}
