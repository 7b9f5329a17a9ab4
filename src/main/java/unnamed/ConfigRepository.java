package unnamed;

import com.quatanix.app.AppInitializer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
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
                new ReceiverLambda(3, this),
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

    public static byte[] transformBytes(ConfigRepository configRepository, byte[] bytes) {
        return r(configRepository, bytes);
    }

    public static int resolveInt(ConfigRepository configRepository, int i) {
        return n(configRepository, i);
    }

    public static byte[] convertBytes(ConfigRepository configRepository, byte[] bytes) {
        return q(configRepository, bytes);
    }

    public static List parseList(ConfigRepository configRepository, byte[] bytes) {
        return p(configRepository, bytes);
    }

    /**
     * Brings the stored configs up to the shipped ones when those have a newer version or nothing
     * readable is stored.
     */
    private final void k() {
        cache.writeIfChanged(true);
    }

    private final native List<ConfigData> l(List<ConfigData> list, ConfigData configData);

    private final native ConfigData m();

    /** The version of the shipped configs (0 when none are shipped); i is the stored version. */
    private static final int n(ConfigRepository configRepository, int i) {
        byte[] shipped = configRepository.sourceProvider.read();
        return shipped == null ? 0 : configRepository.converter.version(shipped);
    }

    /** The shipped config document, or an empty one. */
    private static final byte[] o(ConfigRepository configRepository) {
        byte[] shipped = configRepository.sourceProvider.read();
        return shipped == null ? "{\"categories\":[]}".getBytes(StandardCharsets.UTF_8) : shipped;
    }

    /** The valid configs of a stored document. */
    private static final List p(ConfigRepository configRepository, byte[] bytes) {
        List<ConfigData> configs = new ArrayList<>();
        for (ConfigData config : configRepository.converter.parse(bytes)) {
            if (configRepository.validator.isValid(config)) {
                configs.add(config);
            }
        }
        return configs;
    }

    /** The bytes to store: the document as it is, once it parses (one that does not is never stored). */
    private static final byte[] q(ConfigRepository configRepository, byte[] bytes) {
        configRepository.converter.parse(bytes);
        return bytes;
    }

    private static final native byte[] r(ConfigRepository configRepository, byte[] bytes);

    /**
     * The stored configs and their categories (in order of first use); refresh first brings the store up
     * to the shipped configs.
     */
    @Override
    public ConfigSnapshot a(boolean refresh) {
        if (refresh) {
            k();
        }
        List<ConfigData> configs = (List<ConfigData>) cache.store.data.read();
        if (configs == null) {
            configs = new ArrayList<>();
        }
        LinkedHashMap<Integer, Category> categories = new LinkedHashMap<>();
        for (ConfigData config : configs) {
            categories.putIfAbsent(config.getCategoryId(), config.category);
        }
        return new ConfigSnapshot(new ArrayList<>(categories.values()), configs);
    }

    @Override
    public native ConfigData b(String id);

    /** The selected config; null when none is selected or the selected one is no longer stored. */
    @Override
    public ConfigData c() {
        Object id = storage.get(CURRENT_CONFIG_ID_KEY);
        if (id == null) {
            return null;
        }
        for (ConfigData config : a(false).configs) {
            if (id.equals(config.getId())) {
                return config;
            }
        }
        return null;
    }

    /** Remembers the selected config's id. */
    @Override
    public void d(int i) {
        storage.putInt(CURRENT_CONFIG_ID_KEY, i);
    }

    /** Runs the config refreshes of the update search. */
    public final TaskLoader loader = new TaskLoader();

    /** Set when a config refresh has succeeded; screens then publish the stored configs again. */
    public final StateFlowHolder<Long> refreshed = new StateFlowHolder<>();

    /**
     * Fetches the config document from the config server, brings the stored configs up to it when
     * its version is newer, and gives that document back.
     */
    public byte[] refreshRemoteConfig() throws java.io.IOException {
        sourceProvider.fetch();
        k();
        refreshed.set(System.currentTimeMillis());
        return o(this);
    }

    /** The version of the stored configs; 0 before any are stored. */
    @Override
    public int getVersion() {
        return storage.getInt(CONFIG_VERSION_KEY, 0);
    }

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
