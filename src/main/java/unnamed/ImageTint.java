package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** Tints an image view's drawable in one color. */
public final class ImageTint {
    private ImageTint() {
    }

    public static void apply(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }
}
