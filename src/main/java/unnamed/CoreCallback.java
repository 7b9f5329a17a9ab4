package unnamed;

import android.util.Log;

import com.xray.service.XrayVpnService;

import java.util.concurrent.CountDownLatch;

import libv2ray.CoreCallbackHandler;

/** Hands the Xray core's start, stop and status lines to the bound XrayVpnService. */
public final class CoreCallback implements CoreCallbackHandler {
    /** The core is starting: the service establishes its tunnel; anything but 0 refuses the start. */
    @Override
    public long startup() {
        XrayVpnService service = (XrayVpnService) XrayCoreManager.getService();
        return service != null && service.establishTunnel() ? 0 : -1;
    }

    /** The core has stopped: the service closes its tunnel, and a restart waiting for the loop goes on. */
    @Override
    public long shutdown() {
        XrayVpnService service = (XrayVpnService) XrayCoreManager.getService();
        if (service != null) {
            service.shutdown();
        }
        CountDownLatch restart = XrayCoreManager.restartLatch.getAndSet(null);
        if (restart != null) {
            restart.countDown();
        }
        return 0;
    }

    @Override
    public long onEmitStatus(long code, String message) {
        XrayVpnService service = (XrayVpnService) XrayCoreManager.getService();
        if (service == null) {
            Log.i("Xray", message);
        } else if (code < 0) {
            service.logger.getValue().error(message);
        } else {
            service.logger.getValue().info(message);
        }
        return 0;
    }
}
