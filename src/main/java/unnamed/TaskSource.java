package unnamed;

/**
 * Play services' tracker of the task-backed calls an API manager has in flight; an operation is told
 * of it when its result comes in.
 */
public interface TaskSource {
}
