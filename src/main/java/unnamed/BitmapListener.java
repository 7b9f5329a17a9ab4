package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Glide's Downsampler callbacks: told of each bitmap a decode completes, with the pool it came from. */
public interface BitmapListener {
    void onBitmap(BitmapPool pool, Bitmap bitmap);
}
