package unnamed;

import java.util.AbstractList;

/** protobuf-lite AbstractProtobufList: isMutable tells whether the list may still change. */
public abstract class AbstractProtobufList<E> extends AbstractList<E> {
    public boolean isMutable = true;

    final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
