package unnamed;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Merged helper picked by kind. Kind 6 resolves host names through the system resolver (the
 * default network, so inside the VPN when one is up). The (retriever, manager) form is Glide's
 * tree node for a fragment manager: the request managers of all fragments below it.
 */
public final class SharedVariant implements AddressResolver, RequestManagerTreeNode {
    /** The role tag it was built with; the tree-node form has none (0). */
    public final int kind;
    private final VariantHolder retriever;
    private final ScreenManager manager;

    public SharedVariant(int kind) {
        this.kind = kind;
        this.retriever = null;
        this.manager = null;
    }

    public SharedVariant(VariantHolder retriever, ScreenManager manager) {
        this.kind = 0;
        this.retriever = retriever;
        this.manager = manager;
    }

    @Override
    public InetSocketAddress resolve(int port, String host) throws UnknownHostException {
        return new InetSocketAddress(InetAddress.getByName(host), port);
    }

    @Override
    public Set<RequestManager> getDescendants() {
        Set<RequestManager> result = new HashSet<>();
        collect(manager, result);
        return result;
    }

    private void collect(ScreenManager fragmentManager, Set<RequestManager> result) {
        for (BrowserHolder child : fragmentManager.fragments) {
            if (child.childManager != null) {
                collect(child.childManager, result);
            }
            RequestManager requestManager = (RequestManager) ((Map) retriever.first).get(child.lifecycle);
            if (requestManager != null) {
                result.add(requestManager);
            }
        }
    }
}
