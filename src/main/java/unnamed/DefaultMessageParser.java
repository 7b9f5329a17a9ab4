package unnamed;

/** protobuf-lite DefaultInstanceBasedParser for MessageBase messages: parses new instances of the default's type. */
public class DefaultMessageParser extends MessageBase.InstanceParser implements MessageParser {
    public DefaultMessageParser(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
