package unnamed;

/** What a Described type reports about itself; its callers use no member of it. */
public interface Descriptor {
}
