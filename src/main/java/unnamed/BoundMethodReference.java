package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound no-argument member reference (Kotlin's FunctionReferenceImpl); caseId picks the member
 * that invoke calls on the receiver.
 */
public final class BoundMethodReference extends FunctionReferenceImpl implements Function0, Action {
    public final int caseId;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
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
