/*
 * Represents cancellation as an internal Void task: register attaches each listener as a success
 * listener through CancelListenerAdapter, and cancel completes that task with null, which triggers
 * them.
 */
package unnamed;

final class CancellationTokenImpl extends CancellationToken
{
    private final TaskImpl<Void> task;
    
    public CancellationTokenImpl() {
        this.task = new TaskImpl<Void>();
    }
    
    @Override
    public final CancellationToken register(final OnTokenCanceledListener onTokenCanceledListener) {
        this.task.addOnSuccessListener(new CancelListenerAdapter(this, onTokenCanceledListener));
        return this;
    }
    
    public final void cancel() {
        this.task.trySetResult((Void)null);
    }
}
