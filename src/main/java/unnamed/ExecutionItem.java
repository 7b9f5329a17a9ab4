package unnamed;

/** An item of an ExecutionRequest; its callers use no member of it. */
public final class ExecutionItem {
}
