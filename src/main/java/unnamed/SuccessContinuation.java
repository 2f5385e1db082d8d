/*
 * Maps a successful result to a further Task, and then may throw.
 */
package unnamed;

public interface SuccessContinuation<TResult, TContinuationResult>
{
    Task<TContinuationResult> then(final TResult result) throws Exception;
}
