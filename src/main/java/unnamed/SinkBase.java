package unnamed;

/** Okio's Sink under its shrunk name. */
public interface SinkBase extends okio.Sink {
}
