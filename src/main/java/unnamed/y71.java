package unnamed;

/** MessageBuilderBase under ClientInfo's shrunk name. */
public abstract class y71 extends MessageBuilderBase {
    protected y71(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
