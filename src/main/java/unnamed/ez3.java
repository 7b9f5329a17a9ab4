package unnamed;

/** DefaultLiteParser under another shrunk name. */
public final class ez3 extends DefaultLiteParser implements k04 {
    public ez3(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
