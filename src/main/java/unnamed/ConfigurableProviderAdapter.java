/*
 * One class implements many small provider interfaces, and the int kind given at construction
 * decides what the shared methods do: close, get, write and toString each switch on it. create
 * builds a cached thread pool that a non-22 kind can later shut down through close. Every
 * directory getter and storageConfig return null. The remaining methods stand alone: a DNS lookup,
 * GIF byte encoding, reading package signatures and rewrapping Firebase component definitions.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.firebase.components.ComponentRegistrar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConfigurableProviderAdapter implements ResourceFactory, ResourceCloser, StreamOpener, DataEncoder, EncodeStrategySource, HostResolver, BitmapListener, DirectoryProvider, FieldWriter, FileSource, Hook, StorageLocations, ProviderSource {
    // Selects which of the implemented behaviours the shared methods use.
    public final int kind;

    public ConfigurableProviderAdapter(int kind) {
        this.kind = kind;
    }

    private final void ignore(Object o) {
    }

    @Override
    public Class dataClass() {
        return InputStream.class;
    }

    @Override
    public void close(Object obj) {
        try {
            switch (this.kind) {
                // Kind 22 casts the object to InputStream and every other kind casts it to
                // ExecutorService, so an object of the other type throws ClassCastException.
                case 22:
                    ((InputStream) obj).close();
                    return;
                default:
                    ((ExecutorService) obj).shutdown();
                    return;
            }
        } catch (Throwable t) {
            // A checked IOException from close leaves as itself, undeclared, rather than wrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public Object create() {
        // Each call returns a new pool, and the caller owns it until it is passed to close.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"));
    }

    @Override
    public File cacheDirectory() {
        return null;
    }

    @Override
    public List lookup(String hostname) {
        try {
            try {
                // Returns every address the resolver gives for the host, in resolver order.
                return ByteArrays.asList(InetAddress.getAllByName(hostname));
            } catch (NullPointerException e) {
                UnknownHostException unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHost.initCause(e);
                throw unknownHost;
            }
        } catch (Throwable t) {
            // UnknownHostException is checked, so it is rethrown here without being declared.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onBitmap(BitmapPool source, Bitmap bitmap) {
    }

    @Override
    public File filesDirectory() {
        return null;
    }

    /**
     * Kind 19 gives a new wrapped single-thread executor and kind 23 the shared WallClock instance.
     * Any other kind gives a new DefaultProduct per call.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 19:
                return new ExecutorWrapper(1, Executors.newSingleThreadExecutor());
            case 23:
                return WallClock.INSTANCE;
            default:
                return new DefaultProduct();
        }
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        // The object is a Request whose value is read as a GifDrawable, and its raw buffer is
        // written to the file unchanged.
        GifDrawable gifData = (GifDrawable) ((Request) obj).get();
        try {
            ByteBufferUtil.toFile(gifData.getBuffer(), file);
            return true;
        } catch (IOException ex2) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ex2);
            }
            return false;
        }
    }

    @Override
    public File externalDirectory() {
        return null;
    }

    @Override
    public int write(OutputWriter writer, int i, Object obj, int arg) throws IOException {
        // Kind 5 passes the count to writer.skip, and other kinds pass obj as an OutputStream to
        // copyTo. Both branches return 0, and arg is not read.
        switch (this.kind) {
            case 5:
                writer.skip(i);
                return 0;
            default:
                writer.copyTo((OutputStream) obj, i);
                return 0;
        }
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public StorageConfig storageConfig() {
        return null;
    }

    @Override
    public File tempDirectory() {
        return null;
    }

    @Override
    public File dataDirectory() {
        return null;
    }

    @Override
    public int encodeStrategy(Options options) {
        // The same strategy whatever the options.
        return 1;
    }

    @Override
    public File logDirectory() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 28 reports a fixed executor name, and other kinds keep Object's default.
            case 28:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }

    public Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which makes the returned PackageInfo carry the
        // signatures array.
        return pm.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Builds a new list in registrar order. A definition with a non-null name is replaced by a
     * copy whose factory is a NamedFactory over the original, and an unnamed one is added as it
     * is.
     */
    public List wrapComponents(ComponentRegistrar registrar) {
        List registrars = registrar.getComponents();
        ArrayList result = new ArrayList();
        for (Object component : (List<ComponentDef>) registrars) {
            ComponentDef definition = (ComponentDef) component;
            String name = definition.name;
            if (name != null) {
                NamedFactory factory = new NamedFactory(0, name, definition);
                // Every field but the factory is carried over from the original definition.
                component = new ComponentDef(name, definition.interfaces, definition.dependencies, definition.instantiation, definition.type, factory, definition.events);
            }
            result.add(component);
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
