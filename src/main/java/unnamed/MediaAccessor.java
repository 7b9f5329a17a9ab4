/*
 * Fills an Android MediaExtractor or a MediaMetadataRetriever from a caller-supplied source
 * object. Only the extractor setup may throw IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaAccessor {
    void populateExtractor(MediaExtractor extractor, Object source) throws IOException;

    void populateMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object source);
}
