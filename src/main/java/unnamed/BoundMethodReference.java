package unnamed;

/**
 * A bound no-argument member reference (Kotlin's FunctionReferenceImpl); caseId picks the member
 * that invoke calls on the receiver.
 */
public final class BoundMethodReference extends BoundReference {
    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags, caseId);
    }

    @Override
    public Object invoke() {
        Object receiver = getBoundReceiver();
        switch (caseId) {
            case 21:
                ((SocksServer) receiver).acceptConnections();
                break;
            default:
                throw new IllegalStateException("No member for case " + caseId);
        }
        return NoOp.INSTANCE;
    }
}
