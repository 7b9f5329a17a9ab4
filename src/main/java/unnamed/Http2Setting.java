package unnamed;

/**
 * HTTP/2 settings as a peer sent them (OkHttp's Settings): ten slots, bit i of set marks slot i
 * as present.
 */
public final class Http2Setting {
    static final int INITIAL_WINDOW_SIZE = 7;
    static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

    public int set;
    public final int[] values = new int[10];

    public Http2Setting put(int id, int value) {
        if (id >= 0 && id < values.length) {
            set |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    /** The initial flow-control window of each stream: slot 7, or 65535 when unset. */
    public int size() {
        return (set & (1 << INITIAL_WINDOW_SIZE)) != 0 ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }
}
