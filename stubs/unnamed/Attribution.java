// Stand-in for the Adjust SDK's facade (install attribution, an ad-measurement service that is not
// rebuilt), under the name MyApplication gives it: start keeps the configuration; nothing is sent.
package unnamed;

public final class Attribution {
    private static AttributionConfig config;

    private Attribution() {
    }

    public static void start(AttributionConfig attributionConfig) {
        config = attributionConfig;
    }
}
