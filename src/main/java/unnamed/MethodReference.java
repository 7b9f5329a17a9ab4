package unnamed;

/**
 * A bound no-argument member reference that gives back the member's result (Kotlin's
 * FunctionReferenceImpl); caseId picks the member that invoke calls on the receiver.
 */
public final class MethodReference extends BoundReference {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags, caseId);
    }

    /** Calls the member now, as Kotlin's KCallable.call with no arguments. */
    public Object call() {
        return invoke();
    }

    @Override
    public Object invoke() {
        Object receiver = getBoundReceiver();
        switch (caseId) {
            case 14:
                return ((DeactivatableState) receiver).deactivate();
            default:
                throw new IllegalStateException("No member for case " + caseId);
        }
    }
}
