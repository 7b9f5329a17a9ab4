package unnamed;

/** Bit interleaving for binary field arithmetic; its class also keys ListenerRegistry's callbacks. */
public final class BitInterleaver {
    private BitInterleaver() {
    }
}
