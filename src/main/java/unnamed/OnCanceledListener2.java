package unnamed;

/**
 * Called when a cancellation token fires.
 */
public interface OnCanceledListener2
{
    void onCanceled();
}
