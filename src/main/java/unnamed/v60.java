package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal) under its shrunk name: the base of
 * a suspend function's continuation; t is its invokeSuspend.
 */
public abstract class v60 extends ContinuationImpl {

    protected v60(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return t(result);
    }

    /** Runs the suspend function again from its label with the value or failure it resumes with. */
    public abstract Object t(Object result);
}
