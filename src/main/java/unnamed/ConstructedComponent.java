package unnamed;

/** The class that DefaultConstructorReference constructs; its callers use no member of it. */
public final class ConstructedComponent {
}
