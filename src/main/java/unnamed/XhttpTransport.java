/*
 * Owns an OkHttp client and an XhttpSession, and wires a download input stream and an upload
 * output stream to the session's methods. closeState starts null and is set once, to Unit by close
 * or to an IOException by fail. Whichever caller wins that compareAndSet runs releaseResources,
 * which closes the session and both streams, cancels the client's calls, stops its executor and
 * evicts idle pooled connections. initClients must run after construction to create the streams;
 * until then close and fail skip them.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class XhttpTransport implements Closeable {
    public final AtomicReference closeState = new AtomicReference<>(null);
    public final OkHttpClient httpClient;
    public final XhttpSession backend;
    public XhttpDownloadInputStream download;
    public XhttpUploadOutputStream upload;

    public static final void initClients(XhttpTransport transport) {
        // The download stream calls back into backend.openDownload and
        // backend.recordDownloadProgress and reports its errors to this transport's fail.
        transport.download = new XhttpDownloadInputStream(new FailureCallback(1, transport.backend, XhttpSession.class, "openDownload", "openDownload(Ljava/lang/Long;)Lokhttp3/Response;", 0, 11), new MethodBinding(2, transport.backend, XhttpSession.class, "recordDownloadProgress", "recordDownloadProgress(JZ)V", 0, 5), new FailureCallback(1, transport, XhttpTransport.class, "fail", "fail(Ljava/lang/Throwable;)V", 0, 12));
        // The upload stream sends chunks through backend.upload and routes its errors to fail as
        // well.
        transport.upload = new XhttpUploadOutputStream(new MethodBinding(2, transport.backend, XhttpSession.class, "upload", "upload(J[B)Ljava/lang/Long;", 0, 6), new FailureCallback(1, transport, XhttpTransport.class, "fail", "fail(Ljava/lang/Throwable;)V", 0, 13));
    }

    public XhttpTransport(OkHttpClient http, XhttpSession backend) {
        this.httpClient = http;
        this.backend = backend;
    }

    @Override
    public final void close() {
        do {
            // Only the first caller to move closeState from null runs releaseResources. If fail
            // already set it, the loop exits without releasing a second time; it repeats only when
            // compareAndSet failed while the state still reads null.
            if (this.closeState.compareAndSet(null, Unit.INSTANCE)) {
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
            // Flags are set before waking waiters, so threads blocked on condition find the
            // stream cancelled and closed.
            xhttpUploadOutputStream.cancelled.set(true);
            xhttpUploadOutputStream.closed.set(true);
            ReentrantLock reentrantLock = xhttpUploadOutputStream.lock;
            reentrantLock.lock();
            try {
                xhttpUploadOutputStream.dataBuffer.reset();
                xhttpUploadOutputStream.condition.signalAll();
            } finally {
                reentrantLock.unlock();
            }
            // After waking the waiters, queued entries are dropped, and the dispatcher and every
            // worker thread are interrupted so that blocked threads stop.
            xhttpUploadOutputStream.queue.clear();
            xhttpUploadOutputStream.dispatcher.interrupt();
            ArrayList workerThreads = xhttpUploadOutputStream.workers;
            int size = workerThreads.size();
            for (int i = 0; i < size; i++) {
                ((Thread) workerThreads.get(i)).interrupt();
            }
        }
        Dispatcher dispatcher = this.httpClient.dispatcher();
        // Cancels queued and running calls; the next line then stops the client's executor with
        // shutdownNow, and its cast requires that executor to be a ThreadPoolExecutor.
        dispatcher.cancelAll();
        ((ThreadPoolExecutor) dispatcher.executorService()).shutdownNow();
        // Only idle connections are removed and have their socket closed. Busy connections stay
        // in the pool; the pool's cleanup task is cancelled once no connection is left.
        this.httpClient.connectionPool().evictAll();
    }

    public final void fail(Throwable error) {
        IOException iOException;
        // Errors that are not an IOException are wrapped in one with the original as cause, so the
        // download stream and closeState always get an IOException.
        if (error instanceof IOException) {
            iOException = (IOException) error;
        } else {
            iOException = null;
        }
        if (iOException == null) {
            iOException = new IOException("xhttp transport failed", error);
        }
        Object failedState = iOException;
        do {
            // As in close, only the first transition from null wins, so a fail after close, or a
            // second fail, does nothing and the first error stays recorded.
            if (this.closeState.compareAndSet(null, failedState)) {
                XhttpDownloadInputStream xhttpDownloadInputStream = this.download;
                if (xhttpDownloadInputStream != null) {
                    if (xhttpDownloadInputStream == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("input");
                        throw null;
                    }
                    // The download stream receives the error before releaseResources closes it.
                    xhttpDownloadInputStream.fail(iOException);
                }
                releaseResources();
                return;
            }
        } while (this.closeState.get() == null);
    }
}
