/*
 * Exposes a single instance whose checks run in native methods. The static block calls
 * AppInitializer.classesInit0(19) before it creates that instance, so the instance exists only
 * after that call returns. The private constants name a SHA-256 digest, a hash file, and dex,
 * asset, catalog and native library paths.
 */
package unnamed;

import android.content.Context;

import com.quatanix.app.AppInitializer;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;

public final class ApkIntegrityChecker {

    private static final String HASH_ALGORITHM = "SHA-256";
    private static final String HASH_FILE_NAME = "quatanix.hash";
    private static final String DEX_SUFFIX = ".dex";
    private static final String ASSETS_PREFIX = "assets/";
    private static final String CATALOG_PATH = "assets/.catalog";
    private static final String LIB_PREFIX = "lib/";
    private static final String SO_SUFFIX = ".so";

    public static final ApkIntegrityChecker INSTANCE;

    static {
        AppInitializer.classesInit0(19);
        INSTANCE = new ApkIntegrityChecker();
    }

    private ApkIntegrityChecker() {
    }

    public final native boolean f(Context context);

    private final native String e(Context context, String expectedHash);

    private final native String i(Context context);

    private final native String g(String path);

    private final native boolean j(String path);

    private final native void k(MessageDigest digest, InputStream stream);

    private static final native boolean c(ZipEntry entry);

    private final native byte[] b(String name);

    private static final native String d(ZipEntry entry);

    private final native String h(String name);

    /**
     * Static entry point for callers that do not hold the instance; its result is whatever native
     * c returns for the entry.
     */
    public static boolean isIntegrityCheckedEntry(ZipEntry entry) {
        return c(entry);
    }
}
