/*
 * Closes in one of two ways, chosen by the constructor through mode. Mode 0 runs a lambda at most
 * once, guarded by an AtomicBoolean. Mode 1 removes a registration from the map held by the
 * registry's transaction. In mode 1, resources holds the key and lock holds the Registry, so both
 * fields change meaning with mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoReleaser implements AutoCloseable {
    /**
     * 0 selects the lambda form and 1 the key-and-registry form; any value other than 0 takes the
     * registry path in close.
     */
    public final int mode;
    public final Object resources;
    public final Object lock;

    public AutoReleaser(BranchLambda branchLambda) {
        this.mode = 0;
        this.resources = branchLambda;
        // The flag starts true and release flips it once, so closing this form twice runs the
        // lambda only once.
        this.lock = new AtomicBoolean(true);
    }

    @Override
    public final void close() {
        switch (this.mode) {
            case 0:
                release();
                return;
            default:
                {
                    // Removes the registration stored under the key.
                    Registry registry = (Registry) this.lock;
                    String key = (String) this.resources;
                    Transaction transaction = registry.transaction;
                    ConcurrentHashMap registrations = (ConcurrentHashMap) transaction.registrations;
                    // A key with no registration makes close do nothing, so a second close after
                    // removal is harmless.
                    Registration registration = (Registration) registrations.get(key);
                    if (registration != null) {
                        Listener[] listeners = (Listener[]) ((ConcurrentHashMap) ((Registry) transaction.owner).store.listeners).values().toArray(new Listener[0]);
                        ArrayList list = new ArrayList<>();
                        for (Listener listener : listeners) {}
                        Iterator iterator = list.iterator();
                        if (iterator.hasNext()) {
                            throw ErrorUtils.nextAsError(iterator);
                        }
                        // Removal uses the key stored inside the registration found under the
                        // lookup key, not the lookup key itself.
                        registrations.remove(registration.key);
                    }
                    return;
                }
        }
    }

    // Runs the lambda only on the first call.
    public void release() {
        // compareAndSet lets exactly one caller, even across threads, see true and go on to run
        // the lambda.
        if (!((AtomicBoolean) this.lock).compareAndSet(true, false)) {
            return;
        }
        ((BranchLambda) this.resources).get();
    }

    public AutoReleaser(String key, Registry registry) {
        this.mode = 1;
        this.resources = key;
        this.lock = registry;
    }
}
