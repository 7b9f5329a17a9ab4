package unnamed;

/** Glide's Request: one load into a target. */
public interface LoadRequest extends com.bumptech.glide.request.Request {
}
