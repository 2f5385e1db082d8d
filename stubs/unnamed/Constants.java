package unnamed;

/**
 * Stand-in for the Play services constant that BuildInfo turns into the analytics library's
 * version text: the library's version code (11.8.0, the Play services line the app names).
 */
public final class Constants {
    public static final int intervalMillis = 11800000;

    private Constants() {
    }
}
