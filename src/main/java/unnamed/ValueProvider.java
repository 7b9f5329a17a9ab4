package unnamed;

import javax.inject.Provider;

/** A Dagger provider: each get() hands out an instance. */
public interface ValueProvider extends Provider<Object> {
}
