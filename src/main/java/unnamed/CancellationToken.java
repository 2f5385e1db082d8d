package unnamed;

/**
 * Lets listeners be told of cancellation.
 */
public abstract class CancellationToken
{
    public abstract CancellationToken register(final OnCanceledListener2 p0);
}
