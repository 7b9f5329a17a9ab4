package unnamed;

/** The protobuf-lite Builder of CounterMessage: it edits a new instance. */
public final class CounterMessageBuilder {
    public final CounterMessage instance;

    public CounterMessageBuilder(CounterMessage defaultInstance) {
        this.instance = (CounterMessage) defaultInstance.dynamicMethod(4);
    }
}
