/*
 * Bridges the cancellation token's internal success callback to an OnTokenCanceledListener,
 * calling onCanceled whatever value the success carries.
 */
package unnamed;

final class CancelListenerAdapter implements OnSuccessListener
{
    private final OnTokenCanceledListener listener;
    
    CancelListenerAdapter(final CancellationTokenImpl cancellationTokenImpl, final OnTokenCanceledListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void onSuccess(final Object o) {
        this.listener.onCanceled();
    }
}
