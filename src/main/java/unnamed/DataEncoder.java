package unnamed;

import java.io.File;

/** Glide's Encoder: writes data to a file, true on success. */
public interface DataEncoder {
    boolean encode(Object data, File file, Context2 options);
}
