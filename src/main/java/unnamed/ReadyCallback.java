package unnamed;

/** Glide's SizeReadyCallback: told the target's size once it is known. */
public interface ReadyCallback extends com.bumptech.glide.request.target.SizeReadyCallback {
}
