package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound no-argument member reference (Kotlin's FunctionReferenceImpl); caseId picks the member
 * that a subclass's invoke calls on the receiver.
 */
public abstract class BoundReference extends FunctionReferenceImpl implements Function0, Action {
    public final int caseId;

    protected BoundReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }
}
