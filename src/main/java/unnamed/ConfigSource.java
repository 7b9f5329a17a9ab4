package unnamed;

/**
 * Where the app's configs come from: a snapshot of them all, one by id, the current one, the
 * selection and the version of the set.
 */
public interface ConfigSource {
    ConfigSnapshot a(boolean refresh);

    ConfigData b(String id);

    ConfigData c();

    void d(int id);

    int getVersion();
}
