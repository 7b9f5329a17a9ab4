/*
 * Exposes a single instance through which three native methods are called. The static initializer
 * calls AppInitializer.classesInit0(0) before it creates that instance.
 */
package unnamed;

import com.quatanix.app.AppInitializer;

public final class NativeBridge {
    public static final NativeBridge INSTANCE;
    private static final byte[] EMPTY_BYTES;

    public final native nu a();

    public final native boolean b(String key);

    public final native void c(nu request);

    private NativeBridge() {
    }

    static {
        AppInitializer.classesInit0(0);
        NativeBridge nativeBridge = new NativeBridge();
        INSTANCE = nativeBridge;
        EMPTY_BYTES = new byte[]{};
    }
}
