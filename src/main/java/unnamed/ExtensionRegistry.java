package unnamed;

/** ExtensionLookup as the generated messages' parse methods take it; it holds no extensions. */
public class ExtensionRegistry extends ExtensionLookup {
}
