/*
 * Calls a no-argument member on a receiver bound at construction, with caseId choosing which one:
 * cases 16 to 20 call AppComponent members and 21 calls MainPresenter.destroy. The receiver is
 * cast to the type that case needs, and invoke returns NoOp.INSTANCE for every case.
 */
package unnamed;

/**
 * A bound no-argument member reference (Kotlin's FunctionReferenceImpl); caseId picks the member
 * that invoke calls on the receiver.
 */
public final class TaskDispatcher extends BoundReference {
    public TaskDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags, caseId);
    }

    @Override
    public Object invoke() {
        Object receiver = getBoundReceiver();
        switch (caseId) {
            case 16:
                ((AppComponent) receiver).requestAppUpdateCheck();
                break;
            case 17:
                ((AppComponent) receiver).openLoggerDialog();
                break;
            case 18:
                ((AppComponent) receiver).openConfiguredPage();
                break;
            case 19:
                ((AppComponent) receiver).openMenuDialog();
                break;
            case 20:
                ((AppComponent) receiver).openRewardedAdDialog();
                break;
            case 21:
                ((MainPresenter) receiver).destroy();
                break;
            // Any caseId outside 16 to 21 names no member and throws.
            default:
                throw new IllegalStateException("No member for case " + caseId);
        }
        return NoOp.INSTANCE;
    }
}
