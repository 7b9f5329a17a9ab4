package unnamed;

/**
 * A bound no-argument member reference run on the UI thread (Kotlin's FunctionReferenceImpl);
 * caseId picks the member that invoke calls on the receiver.
 */
public final class TaskRunner extends BoundReference {
    public TaskRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags, caseId);
    }

    /** Runs the task to its end on the calling thread, so its work is done when this returns. */
    public static void run(Runnable task) {
        task.run();
    }

    @Override
    public Object invoke() {
        Object receiver = getBoundReceiver();
        switch (caseId) {
            case 19:
                ((MainHolder) receiver).checkAppUpdate();
                break;
            default:
                throw new IllegalStateException("No member for case " + caseId);
        }
        return NoOp.INSTANCE;
    }
}
