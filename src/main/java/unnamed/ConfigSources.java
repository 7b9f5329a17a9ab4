package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * The sources configs are loaded from.
 */
public final class ConfigSources {
    private ConfigSources() {
    }

    /**
     * Hands the config repository the configs the app ships: the config document in the app's
     * assets, configs.json (see ConfigConverter for its form).
     */
    public static final class ConfigSourceProvider {
        public static final String ASSET = "configs.json";

        /** The shipped document; null when the app ships none. */
        public byte[] read() {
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
