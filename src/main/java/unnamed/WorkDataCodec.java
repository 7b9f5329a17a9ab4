package unnamed;

import androidx.work.Data;

/** WorkManager's byte form of work input (androidx.work.Data). */
public final class WorkDataCodec {
    private WorkDataCodec() {
    }

    /** The input's bytes; throws IllegalStateException when it is over WorkManager's size limit. */
    public static byte[] encode(Data input) {
        return Data.toByteArrayInternal(input);
    }
}
