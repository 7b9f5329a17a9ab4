package unnamed;

/** A Runnable around another piece of work, how it runs picked by kind. */
public final class ThreadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ThreadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 1:
                ((Action) target).invoke();
                return;
            default:
                throw new IllegalStateException("No work for kind " + kind);
        }
    }
}
