package unnamed;

/** protobuf-lite ExtensionRegistryLite as a type. */
public class ExtensionLookup {
}
