/*
 * Marks the paged invitation fetch task and declares nothing beyond ApiCallbacks.
 */
package unnamed;

public interface FetchInvitationsCallable extends ApiCallbacks
{
}
