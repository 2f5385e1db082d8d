package unnamed;

/**
 * Stand-in for the clearcut logger's API (not served) that LogEventCall's call is made on.
 */
public final class LoggerApi {

    public static final LoggerApi API = new LoggerApi();

    private LoggerApi() {
    }
}
