package unnamed;

/** Marker for objects that the DI container and the registries hand out as providers. */
public interface Provider {
}
