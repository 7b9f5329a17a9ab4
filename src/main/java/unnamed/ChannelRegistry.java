package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The channel spec last created for each package, so an unchanged channel is not created again. */
public final class ChannelRegistry {
    public static final ConcurrentHashMap<ChannelKey, ChannelSpec> createdChannels = new ConcurrentHashMap<>();

    private ChannelRegistry() {
    }
}
