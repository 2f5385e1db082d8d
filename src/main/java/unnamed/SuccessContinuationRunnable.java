/*
 * Runs the continuation on the source task and links the result task to the Task that the
 * continuation returns.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import strings.StringTable;

final class SuccessContinuationRunnable implements Runnable
{
    private final Task task;
    private final SuccessContinuationCompletionListener listener;
    
    SuccessContinuationRunnable(final SuccessContinuationCompletionListener listener, final Task task) {
        this.listener = listener;
        this.task = task;
    }
    
    @Override
    public final void run() {
        // Unlike ContinuationRunnable, there is no cancellation check here, so the continuation
        // also runs for a canceled source.
        Task onSuccessTask;
        try {
            onSuccessTask = (Task)this.listener.continuation.then(this.task);
        }
        catch (RuntimeExecutionException ex) {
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
        // If the continuation returns a null Task, the result task fails with a
        // NullPointerException through the listener.
        if (onSuccessTask == null) {
            this.listener.onFailure(new NullPointerException(StringTable.get(2945)));
        }
        else {
            // Registering for all three outcomes makes the result task mirror whichever way the
            // returned task finishes.
            onSuccessTask.addOnSuccessListener(TaskExecutors.immediate, (OnSuccessListener)this.listener);
            onSuccessTask.addOnFailureListener(TaskExecutors.immediate, (OnFailureListener)this.listener);
            onSuccessTask.addOnCanceledListener(TaskExecutors.immediate, (OnCanceledListener)this.listener);
        }
    }
}
