/*
 * Callback that receives the result value of a successful operation.
 */
package unnamed;

public interface OnSuccessListener<TResult>
{
    void onSuccess(final TResult result);
}
