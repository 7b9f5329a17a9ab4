// Stands in for the libv2ray Go library (gomobile bindings of Xray core), which is not served.
package libv2ray;

/** The library's entry points. */
public final class Libv2ray {
    private Libv2ray() {
    }

    public static CoreController newCoreController(CoreCallbackHandler callback) {
        return new CoreController(callback);
    }

    /** The library's and the core's versions, as a status line. */
    public static String checkVersionX() {
        return "Lib v2ray stand-in, Xray core not bundled";
    }
}
