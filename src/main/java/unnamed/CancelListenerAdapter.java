package unnamed;

/**
 * Turns the token task's success into an onCanceled call.
 */
final class CancelListenerAdapter implements OnSuccessListener
{
    private final OnCanceledListener2 listener;
    
    CancelListenerAdapter(final CancellationTokenImpl cancellationTokenImpl, final OnCanceledListener2 listener) {
        this.listener = listener;
    }
    
    @Override
    public final void onSuccess(final Object o) {
        this.listener.onCanceled();
    }
}
