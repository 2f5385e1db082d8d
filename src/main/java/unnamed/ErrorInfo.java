package unnamed;

/**
 * A failed API call as the callbacks see it (CallbackHelper's failure(ErrorInfo); the commands
 * named it ApiError): the error body that Retrofit parsed, or the transport's message and cause.
 */
public class ErrorInfo {

    private String message;

    /**
     * Marked transient, so any serialized form of an ErrorInfo keeps the message but leaves out
     * the cause.
     */
    private transient Throwable cause;

    public ErrorInfo(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }
}
