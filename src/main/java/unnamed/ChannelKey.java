package unnamed;

/** Keys the channels created per package. */
public record ChannelKey(String packageName) {
}
