package unnamed;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Map;

/** Drops a lifecycle's request manager from the retriever's map when that lifecycle is destroyed. */
public final class LifecycleRemovalListener implements LifecycleListener {
    private final VariantHolder retriever;
    private final Lifecycle lifecycle;

    public LifecycleRemovalListener(VariantHolder retriever, Lifecycle lifecycle) {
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
