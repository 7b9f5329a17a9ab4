package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * The coroutine that launch starts (kotlinx.coroutines StandaloneCoroutine): a job with no result
 * whose uncaught failure goes to the context's exception handler. A lazy one runs its body when it
 * is started (runBody).
 */
public abstract class BlockingBase extends AbstractCoroutine<Unit> {

    public BlockingBase(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    /** Starts the body; called once, when a lazy coroutine is started. */
    public void runBody() {
    }

    @Override
    protected final void onStart() {
        runBody();
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
