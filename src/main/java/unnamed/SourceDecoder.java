package unnamed;

import java.io.IOException;

/** Glide's ResourceDecoder as the tree shapes it: decodes a source into a loaded Request. */
public interface SourceDecoder {
    boolean handles(Object source, DecodeOptions options) throws IOException;

    Request decode(Object source, int width, int height, DecodeOptions options) throws IOException;
}
