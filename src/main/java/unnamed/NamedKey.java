package unnamed;

/** A key that has a name. */
public interface NamedKey {
    String getName();
}
