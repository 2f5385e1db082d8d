/*
 * Runs a continuation against a finished source task and settles the listener's result task with
 * the outcome.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class ContinuationRunnable implements Runnable
{
    private final Task task;
    private final ContinuationCompletionListener listener;
    
    ContinuationRunnable(final ContinuationCompletionListener listener, final Task task) {
        this.listener = listener;
        this.task = task;
    }
    
    @Override
    public final void run() {
        // A canceled source cancels the result task without ever calling the continuation.
        if (this.task.isCanceled()) {
            this.listener.task.setCanceled();
            return;
        }
        final Object then;
        try {
            then = this.listener.continuation.then(this.task);
        }
        catch (RuntimeExecutionException ex) {
            // A RuntimeExecutionException is unwrapped so that the result task fails with the
            // underlying Exception; if the cause is not an Exception, the wrapper itself is used.
            if (ex.getCause() instanceof Exception) {
                this.listener.task.setException((Exception)ex.getCause());
            }
            else {
                this.listener.task.setException(ex);
            }
            return;
        }
        catch (Exception exception) {
            this.listener.task.setException(exception);
            return;
        }
        this.listener.task.setResult(then);
    }
}
