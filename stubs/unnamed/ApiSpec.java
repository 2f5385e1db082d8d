package unnamed;

/**
 * Stand-in for the Play services API description (not served at the app's version): Client is any
 * connected client that a pending call executes on.
 */
public final class ApiSpec {

    private ApiSpec() {
    }

    public interface Client {
    }
}
