/*
 * Callback that receives the wrapped panorama once it is ready.
 */
package unnamed;

public interface OnStreetViewPanoramaReadyListener {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
