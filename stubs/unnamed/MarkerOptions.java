// Stand-in for the marker options of Google Play services' maps library, flattened into package
// unnamed: where a marker goes, its title and image, handed to the map's delegate by GoogleMap.addMarker.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private MarkerIcon icon;

    public MarkerOptions position(LatLng position) {
        // Keeps null; the maps library throws IllegalArgumentException here.
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(MarkerIcon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerIcon getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
