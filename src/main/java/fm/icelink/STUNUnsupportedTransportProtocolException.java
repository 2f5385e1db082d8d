/*
 * Error type derived from STUNException with only an optional description; the no-argument
 * constructor passes null.
 */
package fm.icelink;

public class STUNUnsupportedTransportProtocolException extends STUNException
{
    private static final long serialVersionUID = 1L;

    public STUNUnsupportedTransportProtocolException() {
        this(null);
    }

    public STUNUnsupportedTransportProtocolException(String description) {
        super(description);
    }
}
