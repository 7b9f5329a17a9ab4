package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The sources configs are loaded from.
 */
public final class ConfigSources {
    private ConfigSources() {
    }

    /**
     * Hands the config repository its config document (see ConfigConverter for its form): the one
     * last fetched from the config server, else the one the app ships in its assets, configs.json.
     */
    public static final class ConfigSourceProvider {
        public static final String ASSET = "configs.json";
        /** The setting (in KeyValueStore) holding the config server's address; unset, nothing is fetched. */
        public static final String URL_KEY = "config_server_url";

        private volatile byte[] fetched;

        /** Fetches the document from the config server, with the retries of RetryingReader. */
        public void fetch() throws IOException {
            String url = AppGlobals.resolve(KeyValueStore.class).getString(URL_KEY, null);
            if (url != null && !url.isEmpty()) {
                byte[] document = AppGlobals.resolve(RetryingReader.class).readWithRetry(url).getBytes(StandardCharsets.UTF_8);
                // One that is not a config document fails here and is not kept.
                new ConfigConverter().parse(document);
                fetched = document;
            }
        }

        /** The fetched document, else the shipped one; null when there is neither. */
        public byte[] read() {
            if (fetched != null) {
                return fetched;
            }
            Context context = AppGlobals.resolve(Context.class);
            try (InputStream in = context.getAssets().open(ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } catch (FileNotFoundException absent) {
                return null;
            } catch (IOException error) {
                throw new UncheckedIOException(error);
            }
        }
    }
}
