/*
 * Producer side of a TaskImpl: getTask exposes the task to consumers, the setters complete it, and
 * the trySet forms pass back TaskImpl's boolean.
 */
package unnamed;

public class TaskCompletionSource<TResult>
{
    final TaskImpl<TResult> task;
    
    public TaskCompletionSource() {
        this.task = new TaskImpl<TResult>();
    }
    
    public TaskCompletionSource(final CancellationToken cancellationToken) {
        this.task = new TaskImpl<TResult>();
        // When a token is given, a TaskSourceListener for this source is registered with it, so
        // that cancelling the token reaches this source.
        cancellationToken.register(new TaskSourceListener(this));
    }
    
    public Task<TResult> getTask() {
        return this.task;
    }
    
    public void setException(final Exception ex) {
        this.task.setException(ex);
    }
    
    public void setResult(final TResult result) {
        this.task.setResult(result);
    }
    
    public boolean trySetException(final Exception ex) {
        return this.task.trySetException(ex);
    }
    
    public boolean trySetResult(final TResult result) {
        return this.task.trySetResult(result);
    }
}
