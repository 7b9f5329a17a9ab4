package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * protobuf-lite GeneratedMessageLite. dynamicMethod takes the method number: 1 isInitialized,
 * 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
 */
public abstract class GeneratedMessageBase {
    private static final Map<Class<?>, GeneratedMessageBase> DEFAULTS = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase instance) {
        DEFAULTS.put(type, instance);
    }

    public Object createBuilder() {
        return dynamicMethod(5);
    }
}
