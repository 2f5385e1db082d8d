/*
 * Marks the uncaught-exception handler installer and declares nothing beyond ApiCallbacks.
 */
package unnamed;

public interface ExceptionHandlerTask extends ApiCallbacks
{
}
