/*
 * Decodes an image source into a Request by handing a platform ImageDecoder source to a
 * BitmapDecoder; the mode fixes the expected input type once, at construction.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteSourceDecoder implements SourceDecoder {
   public final int mode;
   public final BitmapDecoder decoder;

   public ByteSourceDecoder(int mode) {
      this.mode = mode;
      switch (mode) {
         case 1:
            this.decoder = new BitmapDecoder();
            break;
         default:
            this.decoder = new BitmapDecoder();
            break;
      }
   }

   /**
    * Accepts every object, so an input of the wrong type for the mode fails only inside decode, as
    * a ClassCastException from the cast.
    */
   @Override
   public final boolean handles(Object object, DecodeOptions options) {
      return true;
   }

   @Override
   public final Request decode(Object object, int width, int height, DecodeOptions options) throws IOException {
      // Mode 0 decodes a ByteBuffer, any other mode reads an InputStream into a buffer first.
      switch (mode) {
         case 0:
            return this.decoder.decode(ImageDecoder.createSource((ByteBuffer)object), width, height, options);
         default:
            // ByteBufferUtil.fromStream reads the stream into a ByteBuffer first, so the whole
            // input is held in memory before decoding starts.
            return this.decoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream)object)), width, height, options);
      }
   }
}
