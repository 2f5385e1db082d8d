package unnamed;

/**
 * Stand-in for the Play services API client (obfuscated bfi, not served at the app's version): a is
 * told of connection changes, b of a failed connection.
 */
public final class bfi {

    private bfi() {
    }

    public interface a {
    }

    public interface b {
    }
}
