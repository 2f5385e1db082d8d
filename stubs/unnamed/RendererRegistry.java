// Stand-in for Google Play services' bitmap descriptor factory registry, flattened into package
// unnamed under this name: holds the delegate that MapsInitializer installs for marker icons.
package unnamed;

final class RendererRegistry {
    private static Object renderer;

    static void setRenderer(Object delegate) {
        renderer = Preconditions.checkNotNull(delegate);
    }

    private RendererRegistry() {
    }
}
