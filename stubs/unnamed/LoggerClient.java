package unnamed;

/**
 * Stand-in for the clearcut logger's client (not served): the connected service that events go to.
 */
public interface LoggerClient extends ApiSpec.Client {
    Object getService();
}
