package unnamed;

/** A service notification's channel, category and accent colour (null: none). */
public final class NotificationConfig {
    public final ChannelSpec channel;
    public final String category;
    public final Integer color;

    public NotificationConfig(ChannelSpec channel, String category, Integer color) {
        this.channel = channel;
        this.category = category;
        this.color = color;
    }
}
