package unnamed;

/** Base of IndexHolder; its callers use no member of it. */
public abstract class TaskBase {
}
