// Stands in for the libv2ray Go library (gomobile bindings of Xray core), which is not served.
package libv2ray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One core instance: startLoop takes an Xray JSON config, checks that it parses and marks the
 * core running; stopLoop ends it. Start and stop are reported through the callback. No traffic is
 * proxied.
 */
public final class CoreController {
    private final CoreCallbackHandler callback;
    private volatile boolean running;
    private String domainName = "";
    private volatile String configContent;

    CoreController(CoreCallbackHandler callback) {
        this.callback = callback;
    }

    public boolean getIsRunning() {
        return running;
    }

    /** The config the running loop was started with; null while stopped. */
    public String getConfigContent() {
        return configContent;
    }

    /** The server's "domain:port", shown in status lines. */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public synchronized void startLoop(String configContent) throws Exception {
        if (running) {
            return;
        }
        try {
            new JSONObject(configContent);
        } catch (JSONException e) {
            callback.onEmitStatus(-1, "Failed to start: invalid config: " + e.getMessage());
            throw new Exception("invalid config: " + e.getMessage(), e);
        }
        if (callback.startup() != 0) {
            throw new Exception("startup refused by the app");
        }
        running = true;
        this.configContent = configContent;
        callback.onEmitStatus(0, "Xray core started, server " + domainName);
    }

    public synchronized void stopLoop() throws Exception {
        if (!running) {
            return;
        }
        running = false;
        configContent = null;
        callback.shutdown();
        callback.onEmitStatus(0, "Xray core stopped");
    }
}
