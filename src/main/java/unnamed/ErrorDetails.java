/*
 * Plain holder for the fields read from an error body; the setters are package-private, so only
 * code in this package, such as the parser, fills it.
 */
package unnamed;

public class ErrorDetails {

    /**
     * Stays 0 when the body had no status field.
     */
    private int status;
    private String error;
    private String message;
    private String kind;
    private String reason;

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    void setError(String error) {
        this.error = error;
    }

    public String getKind() {
        return kind;
    }

    void setKind(String kind) {
        this.kind = kind;
    }

    public String getReason() {
        return reason;
    }

    void setReason(String reason) {
        this.reason = reason;
    }
}
