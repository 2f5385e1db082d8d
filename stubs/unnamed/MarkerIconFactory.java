// Stand-in for the bitmap descriptor factory of Google Play services' maps library, flattened into
// package unnamed under this name: marker images from drawable resources.
package unnamed;

public final class MarkerIconFactory {
    public static MarkerIcon fromResource(int resourceId) {
        return new MarkerIcon(resourceId);
    }

    private MarkerIconFactory() {
    }
}
