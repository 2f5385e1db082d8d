/*
 * Error type derived from STUNException that records an integer error code, set once by the
 * constructors and read through getErrorCode; the one-argument constructor passes a null
 * description.
 */
package fm.icelink;

public class STUNUnknownErrorCodeException extends STUNException
{
    private static final long serialVersionUID = 1L;
    private int _errorCode;

    public STUNUnknownErrorCodeException(int errorCode) {
        this(null, errorCode);
    }

    public STUNUnknownErrorCodeException(String description, int errorCode) {
        super(description);

        setErrorCode(errorCode);
    }

    private void setErrorCode(int value) {
        _errorCode = value;
    }

    public int getErrorCode() {
        return _errorCode;
    }
}
