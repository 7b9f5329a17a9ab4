package unnamed;

/** A notification channel's id, user-visible name and importance. */
public record ChannelSpec(String id, String name, int importance) {
}
