/*
 * Receives the completion of a source task and schedules a ContinuationRunnable on the given
 * executor, which runs the continuation and settles the result task. The continuation and task
 * fields are package-visible and are read by that runnable.
 */
package unnamed;

import java.util.concurrent.Executor;

final class ContinuationCompletionListener<TResult, TContinuationResult> implements CompletionHandler<TResult>
{
    private final Executor executor;
    final Continuation<TResult, TContinuationResult> continuation;
    final TaskImpl<TContinuationResult> task;
    
    public ContinuationCompletionListener(final Executor executor, final Continuation<TResult, TContinuationResult> continuation, final TaskImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }
    
    @Override
    public final void onComplete(final Task<TResult> task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }
    
    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }
}
