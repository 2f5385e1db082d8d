/*
 * Declares how cancellation listeners are registered; register returns a CancellationToken.
 */
package unnamed;

public abstract class CancellationToken
{
    public abstract CancellationToken register(final OnTokenCanceledListener listener);
}
