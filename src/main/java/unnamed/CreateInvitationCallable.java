/*
 * Marks the invitation creating task and declares nothing beyond ApiCallbacks.
 */
package unnamed;

public interface CreateInvitationCallable extends ApiCallbacks
{
}
