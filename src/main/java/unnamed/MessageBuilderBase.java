package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite GeneratedMessageLite.Builder for MessageBase messages: it edits a copy of the
 * message (instance) and hands it out from build.
 */
public abstract class MessageBuilderBase extends GeneratedMessageLite.Builder<MessageBase, MessageBuilderBase> {
    protected MessageBuilderBase(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
