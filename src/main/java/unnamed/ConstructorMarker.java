package unnamed;

/** Marks the synthetic constructor that fills in default arguments; never instantiated. */
public final class ConstructorMarker {

    private ConstructorMarker() {
    }
}
