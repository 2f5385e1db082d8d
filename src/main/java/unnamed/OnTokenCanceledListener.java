/*
 * A single no-argument callback, so implementers learn only that cancellation happened, not why.
 */
package unnamed;

/**
 * Called when a cancellation token fires.
 */
public interface OnTokenCanceledListener
{
    void onCanceled();
}
