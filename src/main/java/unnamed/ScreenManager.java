package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * AndroidX FragmentManager as its lifecycle dispatcher and Glide see it: its host, the fragment
 * it is nested in (null at the top), the fragments it holds, and the dispatcher of its
 * fragments' lifecycle callbacks.
 */
public final class ScreenManager {
    public final Host host;
    public final BrowserHolder parent;
    public final List<BrowserHolder> fragments = new ArrayList<>();
    public final VariantHolder lifecycleDispatcher = new VariantHolder(this);

    public ScreenManager(Host host, BrowserHolder parent) {
        this.host = host;
        this.parent = parent;
    }

    /** AndroidX FragmentHostCallback: what hosts the manager, here its context. */
    public static final class Host {
        public final HostContext context;

        public Host(HostContext context) {
            this.context = context;
        }
    }
}
