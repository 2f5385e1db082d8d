/*
 * Maps a finished Task to a new result, and then may throw any Exception.
 */
package unnamed;

public interface Continuation<TResult, TContinuationResult>
{
    TContinuationResult then(final Task<TResult> task) throws Exception;
}
