package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.ConfigServer;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

/**
 * The backend for a test: the config document and the app config, each served by the stand-in
 * (backend.ConfigServer) from a data file of the run, at the settings the app reads them from.
 */
public final class ServedBackend extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private final List<ConfigServer> servers = new ArrayList<>();
    private File configs;
    private File appConfig;

    @Override
    protected void before() throws Throwable {
        folder.create();
    }

    @Override
    protected void after() {
        for (ConfigServer server : servers) {
            try {
                server.close();
            } catch (IOException ignored) {
                // The run is over.
            }
        }
        folder.delete();
    }

    /** Serves this config document from now on. */
    public void configs(String document) throws IOException {
        configs = serve(configs, ConfigSources.ConfigSourceProvider.URL_KEY, document);
    }

    /** Serves this app config from now on. */
    public void appConfig(String document) throws IOException {
        appConfig = serve(appConfig, AppConfigManager.URL_KEY, document);
    }

    private File serve(File file, String setting, String document) throws IOException {
        if (file == null) {
            file = folder.newFile();
            ConfigServer server = ConfigServer.start(file, 0);
            servers.add(server);
            AppGlobals.resolve(KeyValueStore.class).putString(setting, server.url());
        }
        Files.write(file.toPath(), document.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Starts the app, whose first start fetches the served configs, and picks the config with
     * this id on the main screen, as its page does.
     */
    public static MainActivity startAndPick(int id) throws Exception {
        ConfigRepository configs = AppGlobals.resolve(ConfigRepository.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !configs.a(false).configs.isEmpty());
        PageCalls.js(activity.findViewById(R.id.supportWebView), "DtSetConfig", "execute", id);
        return activity;
    }

    /** Lets the main thread run until the condition holds, for ten seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
