package unnamed;

/** Made once when MaskConstants loads; its callers use nothing but its constructor. */
public final class EagerInitializer {
    public final int kind;

    public EagerInitializer(int kind) {
        this.kind = kind;
    }
}
