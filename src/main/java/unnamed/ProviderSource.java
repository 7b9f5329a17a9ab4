package unnamed;

/** A provider (javax.inject.Provider shape): get returns the value it supplies. */
public interface ProviderSource {
    Object get();
}
