package unnamed;

/** Play services' Tasks: a task already complete with a value. */
public final class TaskFactory {
    private TaskFactory() {
    }

    public static PendingTask forValue(Object value) {
        PendingTask task = new PendingTask();
        task.complete(value);
        return task;
    }
}
