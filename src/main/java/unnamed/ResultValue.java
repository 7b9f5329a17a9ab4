package unnamed;

/** A finished piece of work's outcome, handed to a ResultSink. */
public final class ResultValue {
}
