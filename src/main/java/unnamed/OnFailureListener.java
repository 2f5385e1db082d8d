/*
 * Callback that receives the Exception that a failed operation reports.
 */
package unnamed;

public interface OnFailureListener
{
    void onFailure(final Exception exception);
}
