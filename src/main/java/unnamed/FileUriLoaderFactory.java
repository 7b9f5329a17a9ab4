package unnamed;

import android.content.Context;

/**
 * Glide's MediaStore Uri loader: loads a Uri through the file loader or the Uri loader for one data
 * class.
 */
public final class FileUriLoaderFactory implements LoaderFactory {
    public final Context context;
    public final Object fileLoader;
    public final Object uriLoader;
    public final Class<?> dataClass;

    public FileUriLoaderFactory(Context context, Object fileLoader, Object uriLoader, Class<?> dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }
}
