/*
 * Owns a single CancellationTokenImpl created at construction; getToken always returns that
 * instance, and cancel delegates to it.
 */
package unnamed;

public class CancellationTokenSource
{
    private final CancellationTokenImpl token;
    
    public CancellationTokenSource() {
        this.token = new CancellationTokenImpl();
    }
    
    public CancellationToken getToken() {
        return this.token;
    }
    
    public void cancel() {
        this.token.cancel();
    }
}
