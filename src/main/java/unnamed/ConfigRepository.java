package unnamed;

import com.quatanix.app.AppInitializer;

import java.util.List;

/**
 * Almost all logic is in native methods. The Java side only wires storage, conversion, validation
 * and the cache.
 */
public final class ConfigRepository implements ConfigSource {

    private static final String SCHEMA_VERSION = "v2";

    /**
     * Keys carry a schema suffix. Changing a suffix makes this class read a different key and
     * leaves data under the old one untouched.
     */
    private static final String CONFIG_DATA_KEY = "config_data:v2";

    private static final String CURRENT_CONFIG_ID_KEY = "current_config_id:v2";

    private static final String CONFIG_VERSION_KEY = "config_version:v2";

    /**
     * The imported-config keys keep their own v1 suffix, separate from the v2 keys above.
     */
    private static final String IMPORTED_CONFIG_KEY = "imported_config:v1";

    private static final String IMPORTED_CONFIG_EXPIRY_KEY = "imported_config_expiry:v1";

    public static final Companion Companion;

    private final ConfigSources.ConfigSourceProvider sourceProvider;

    private final KeyValueStore storage;

    private final ConfigConverter converter;

    private final ConfigValidator validator;

    private final TimeSource timeSource;

    private final OfflineConfigSigner logger;

    private final VersionedStore cache;

    static {
        // Registers this class's native methods
        AppInitializer.classesInit0(21);
        Companion = new Companion(null);
    }

    public ConfigRepository(ConfigSources.ConfigSourceProvider sourceProvider, KeyValueStore keyValueStore, ConfigConverter configConverter, ConfigValidator configValidator, TimeSource timeSource, OfflineConfigSigner offlineConfigSigner) {

        this.sourceProvider = sourceProvider;
        storage = keyValueStore;
        converter = configConverter;
        validator = configValidator;
        this.timeSource = timeSource;
        logger = offlineConfigSigner;
        // This cache is built over the config data and version keys, with its callbacks pointing
        // back at this repository.
        cache = new VersionedStore(keyValueStore,
                CONFIG_DATA_KEY,
                CONFIG_VERSION_KEY,
                new ConfigCallback(this, 0),
                new Runnable2(3, this),
                new ConfigCallback(this, 1),
                null,
                ConfigDefaults.DEFAULT_TRANSFORM,
                new ConfigCallback(this, 2),
                new ConfigCallback(this, 3),
                64);

    }

    /**
     * Static bridges that let the cache callbacks reach private native methods. Each one only
     * forwards its arguments.
     */
    public static byte[] loadBytes(ConfigRepository configRepository) {
        return o(configRepository);
    }

    public static byte[] transformBytes(ConfigRepository configRepository, byte[] bArr) {
        return r(configRepository, bArr);
    }

    public static int resolveInt(ConfigRepository configRepository, int i) {
        return n(configRepository, i);
    }

    public static byte[] convertBytes(ConfigRepository configRepository, byte[] bArr) {
        return q(configRepository, bArr);
    }

    public static List parseList(ConfigRepository configRepository, byte[] bArr) {
        return p(configRepository, bArr);
    }

    private final native void k();

    private final native List<ConfigData> l(List<ConfigData> list, ConfigData configData);

    private final native ConfigData m();

    private static final native int n(ConfigRepository configRepository, int i);

    private static final native byte[] o(ConfigRepository configRepository);

    private static final native List p(ConfigRepository configRepository, byte[] bArr);

    private static final native byte[] q(ConfigRepository configRepository, byte[] bArr);

    private static final native byte[] r(ConfigRepository configRepository, byte[] bArr);

    @Override
    public native ConfigSnapshot a(boolean z);

    @Override
    public native ConfigData b(String str);

    @Override
    public native ConfigData c();

    @Override
    public native void d(int i);

    @Override
    public native int getVersion();

    public native void j();

    public static final class Companion {

        /**
         * The marker is ignored; this just delegates to the private constructor.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }



}
