package unnamed;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves a Unix socket at path that the core writes its log to; each connection is read line by
 * line on its own thread (RunnableTask kind 25) into logger, while running is set.
 */
public final class LogSocketServer {
    public final String path;
    public final Object logger;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Object running = new AtomicBoolean(false);
    public final Object sockets = new LinkedHashSet<LocalSocket>();
    public Thread thread;

    public LogSocketServer(String path, CoreLogger logger) {
        this.path = path;
        this.logger = logger;
    }

    /** Accepts connections until running is cleared or the socket fails; a stale socket file is replaced. */
    public void serve() {
        AtomicBoolean isRunning = (AtomicBoolean) running;
        isRunning.set(true);
        try {
            new File(path).delete();
            LocalSocket bound = new LocalSocket();
            bound.bind(new LocalSocketAddress(path, LocalSocketAddress.Namespace.FILESYSTEM));
            LocalServerSocket server = new LocalServerSocket(bound.getFileDescriptor());
            while (isRunning.get()) {
                LocalSocket socket = server.accept();
                synchronized ((LinkedHashSet) sockets) {
                    ((LinkedHashSet<LocalSocket>) sockets).add(socket);
                }
                new Thread(new RunnableTask(25, socket, this), "SocketReader").start();
            }
        } catch (IOException e) {
            if (isRunning.get()) {
                Log.w("LogSocketServer", "Log socket failed: " + e.getMessage());
            }
        } finally {
            isRunning.set(false);
        }
    }
}
