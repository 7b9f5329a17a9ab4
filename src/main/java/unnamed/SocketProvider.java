package unnamed;

import java.net.Socket;
import java.util.concurrent.Callable;

/** Opens the sockets of a connection through the supplier it is given. */
public final class SocketProvider {
    public final Callable<Socket> socketSupplier;

    public SocketProvider(Callable<Socket> socketSupplier) {
        this.socketSupplier = socketSupplier;
    }
}
