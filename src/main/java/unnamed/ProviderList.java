package unnamed;

import java.util.List;

/** What ProviderRegistry.get supplies: its list of entries. */
public final class ProviderList {
    public final List entries;

    public ProviderList(List entries) {
        this.entries = entries;
    }
}
