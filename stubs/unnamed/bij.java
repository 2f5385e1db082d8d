package unnamed;

/**
 * Stand-in for the Play services client settings (obfuscated bij, not served at the app's version)
 * that a client builder hands to the client it builds.
 */
public final class bij {
}
