package unnamed;

/** What a TextProcessor may consult while rewriting a payload; the random tag needs nothing from it. */
public final class ProcessingContext {
}
