/*
 * Marks the invitation possibility check and declares nothing beyond ApiCallbacks.
 */
package unnamed;

public interface InvitationCheckable extends ApiCallbacks
{
}
