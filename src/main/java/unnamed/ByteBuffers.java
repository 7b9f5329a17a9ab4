package unnamed;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Glide's ByteBufferUtil as the tree calls it. */
public final class ByteBuffers {
    private ByteBuffers() {
    }

    /** Reads the whole stream into a buffer. */
    public static ByteBuffer fromStream(InputStream stream) throws IOException {
        return ByteBufferUtil.fromStream(stream);
    }
}
