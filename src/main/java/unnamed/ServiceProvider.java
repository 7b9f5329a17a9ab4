package unnamed;

import android.app.Service;

import java.lang.ref.WeakReference;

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
}
