package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Map;

/** Drops a lifecycle's request manager from the retriever's map when that lifecycle is destroyed. */
public final class LifecycleRemovalListener implements LifecycleListener {
    private final VariantHolder retriever;
    private final OwnerLifecycle lifecycle;

    public LifecycleRemovalListener(VariantHolder retriever, OwnerLifecycle lifecycle) {
        this.retriever = retriever;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        ((Map) retriever.first).remove(lifecycle);
    }
}
