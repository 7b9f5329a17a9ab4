package unnamed;

/** ExtensionRegistry under ClientInfo's shrunk name. */
public class xx0 extends ExtensionRegistry {
}
