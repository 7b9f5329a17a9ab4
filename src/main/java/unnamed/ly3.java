package unnamed;

import java.util.AbstractList;

/** protobuf-lite AbstractProtobufList: Q tells whether the list may still change. */
public abstract class ly3<E> extends AbstractList<E> {
    public boolean Q = true;

    final void ensureIsMutable() {
        if (!Q) {
            throw new UnsupportedOperationException();
        }
    }
}
