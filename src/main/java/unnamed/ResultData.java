package unnamed;

/** What a ResultListener receives; its callers use no member of it. */
public final class ResultData {
}
