package unnamed;

/** The scope half of a ScopedKey; compared by identity. */
public class KeyScope {
}
