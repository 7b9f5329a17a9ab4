package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

import java.io.IOException;

/**
 * Glide's BitmapImageDecoderResourceDecoder: decodes an ImageDecoder source into a Bitmap with the
 * requested size and options, handed on to the real decoder (API 28 and later).
 */
public final class BitmapDecoder {
    private final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    public Request decode(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Resource<Bitmap> resource = decoder.decode(source, width, height, options.options);
        return resource == null ? null : new ResourceRequest(resource);
    }
}
