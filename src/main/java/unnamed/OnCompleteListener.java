/*
 * Callback that receives the finished Task through onComplete.
 */
package unnamed;

public interface OnCompleteListener<TResult>
{
    void onComplete(final Task<TResult> task);
}
