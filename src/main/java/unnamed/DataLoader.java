package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Glide's ModelLoader as the tree shapes it: buildLoadData takes the tree's DecodeOptions and gives
 * a LoadResult. It is a real ModelLoader, whose own buildLoadData hands on to that one.
 */
@SuppressWarnings("rawtypes")
public interface DataLoader extends ModelLoader {
    LoadResult buildLoadData(Object model, int width, int height, DecodeOptions options);

    @Override
    default ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData(model, width, height, new DecodeOptions(options));
    }
}
