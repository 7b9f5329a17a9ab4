package unnamed;

/** DefaultMessageParser under ClientInfo's shrunk name. */
public final class a81 extends DefaultMessageParser implements sc2 {
    public a81(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
