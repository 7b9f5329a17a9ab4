package unnamed;

/** LiteParser under another shrunk name. */
public interface k04 extends LiteParser {
}
