package unnamed;

import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.text.StringsKt;

/**
 * Loads a config's icon into an image view through Glide: a URL, a data: URI, or bare Base64 image
 * bytes as the main screen also takes them.
 */
public final class IconLoader {
    private IconLoader() {
    }

    /** No icon clears the view, so a recycled row shows no earlier icon. */
    public static void load(ImageView view, String iconUrl) {
        if (iconUrl == null || StringsKt.isBlank(iconUrl)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        if (iconUrl.contains("://") || iconUrl.startsWith("data:")) {
            Glide.with(view).load(iconUrl).into(view);
            return;
        }
        try {
            Glide.with(view).load(Base64.decode(iconUrl, Base64.DEFAULT)).into(view);
        } catch (IllegalArgumentException notBase64) {
            Glide.with(view).clear(view);
        }
    }
}
