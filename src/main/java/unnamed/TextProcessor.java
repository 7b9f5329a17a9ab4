package unnamed;

/** A step that rewrites a payload text before it is sent. */
public interface TextProcessor {
    String process(String text, ProcessingContext context);
}
