/*
 * Coroutine task whose continuation is created from the given suspend action, with this task
 * passed as both receiver and completion; runBody starts it through the intercepted, cancellable
 * resume path.
 */
package unnamed;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class BlockingTask extends BlockingBase {

    public final Continuation job;

    public BlockingTask(CoroutineContext contextHolder, Function2 suspendAction) {
        super(contextHolder, false);
        this.job = ((ActionHolder) suspendAction).createContinuation(this, this);
    }

    @Override
    public final void runBody() {
        Continuation continuation = this.job;
        // A failure while starting is first delivered to this task as a Result Failure, then
        // rethrown.
        try {
            DispatchedContinuationKt.resumeCancellableWith(ContinuationHelper.intercepted(continuation), Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWith(new Failure(th));
            throw th;
        }
    }
}
