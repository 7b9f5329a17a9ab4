package unnamed;

/**
 * Default converters, picked by kind: 9 stores bytes as they are, 10 reads them back as they are.
 */
public final class IdFactory implements ByteConverter {
    public final int kind;

    public IdFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object bytes) {
        return bytes;
    }
}
