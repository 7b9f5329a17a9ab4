package unnamed;

/** Its class keys ListenerRegistry's callbacks. */
public final class BitInterleaver {
    private BitInterleaver() {
    }
}
