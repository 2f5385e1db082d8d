/*
 * Error type derived from STUNException with an optional description and no other data.
 */
package fm.icelink;

public class STUNWrongCredentialsException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNWrongCredentialsException() {
        this(null);
    }

    public STUNWrongCredentialsException(String description) {
        super(description);
    }
}
