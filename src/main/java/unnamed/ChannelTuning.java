package unnamed;

import com.jcraft.jsch.Channel;

import java.lang.reflect.Method;

/** JSch Channel's package-private local window setters, opened by reflection to widen a channel's window. */
public final class ChannelTuning {
    public static final Method windowSizeSetter = setter("setLocalWindowSize");
    public static final Method windowSizeMaxSetter = setter("setLocalWindowSizeMax");

    private ChannelTuning() {
    }

    private static Method setter(String name) {
        try {
            Method method = Channel.class.getDeclaredMethod(name, int.class);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
