// Stand-in for Lottie's MiscUtils, flattened into package unnamed.
package unnamed;

final class MiscUtils {
    static int lerp(int a, int b, float percentage) {
        return (int) (a + percentage * (b - a));
    }

    private MiscUtils() {
    }
}
