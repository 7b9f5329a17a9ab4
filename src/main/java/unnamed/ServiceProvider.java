package unnamed;

import android.app.Service;
import android.net.VpnService;

import java.lang.ref.WeakReference;
import java.net.Socket;

/** Hands out the running service, held weakly so a destroyed service is not kept alive. */
public class ServiceProvider {
    private final WeakReference<Service> service;

    public ServiceProvider(Service service) {
        this.service = new WeakReference<>(service);
    }

    /** The service, or null once it is gone. */
    public Object get() {
        return service.get();
    }

    /** How long a socket from createSocket may take to connect. */
    public final int connectTimeoutMs = 30000;

    /** A new unconnected socket; while the service is a running VpnService, protected so it bypasses the VPN. */
    public Socket createSocket() {
        Socket socket = new Socket();
        Object current = get();
        if (current instanceof VpnService) {
            ((VpnService) current).protect(socket);
        }
        return socket;
    }
}
