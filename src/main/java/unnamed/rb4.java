package unnamed;

/** The protobuf-lite Builder of LongListMessage: it edits a new instance. */
public final class rb4 {
    public final LongListMessage instance;

    public rb4(LongListMessage defaultInstance) {
        this.instance = (LongListMessage) defaultInstance.s(4);
    }
}
