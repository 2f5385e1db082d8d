// Stand-in for the bitmap descriptor of Google Play services' maps library, flattened into package
// unnamed under this name: the image a marker shows, named by its drawable resource.
package unnamed;

public final class MarkerIcon {
    private final int resourceId;

    MarkerIcon(int resourceId) {
        this.resourceId = resourceId;
    }
}
