package unnamed;

/** A task and the completer that its result goes to. */
public final class TaskPair {
    public final SettableCompleter completer;

    public TaskPair(SettableCompleter completer) {
        this.completer = completer;
    }
}
