package unnamed;

import java.io.File;

import com.bumptech.glide.load.Options;

/** Glide's Encoder: writes data to a file, true on success. */
public interface DataEncoder {
    boolean encode(Object data, File file, Options options);
}
