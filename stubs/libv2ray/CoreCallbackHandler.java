// Stands in for the libv2ray Go library (gomobile bindings of Xray core), which is not served.
package libv2ray;

/** What the core reports to the app: its start, its stop and its status lines. */
public interface CoreCallbackHandler {
    long startup();

    long shutdown();

    long onEmitStatus(long code, String message);
}
