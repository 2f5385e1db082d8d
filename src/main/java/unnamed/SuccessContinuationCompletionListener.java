/*
 * Plays two roles in a task chain. As the source task's completion handler, it schedules a
 * SuccessContinuationRunnable on the executor. That runnable then registers this same object on
 * the task the continuation returns, and that task's success, failure or cancellation is copied
 * onto the result task.
 */
package unnamed;

import java.util.concurrent.Executor;

final class SuccessContinuationCompletionListener<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, CompletionHandler<TResult>
{
    private final Executor executor;
    final Continuation<TResult, Task<TContinuationResult>> continuation;
    final TaskImpl<TContinuationResult> task;
    
    public SuccessContinuationCompletionListener(final Executor executor, final Continuation<TResult, Task<TContinuationResult>> continuation, final TaskImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }
    
    @Override
    public final void onSuccess(final TContinuationResult result) {
        this.task.setResult(result);
    }
    
    @Override
    public final void onFailure(final Exception exception) {
        this.task.setException(exception);
    }
    
    @Override
    public final void onCanceled() {
        this.task.setCanceled();
    }
    
    @Override
    public final void onComplete(final Task<TResult> task) {
        this.executor.execute(new SuccessContinuationRunnable(this, task));
    }
    
    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }
}
