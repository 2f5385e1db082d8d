/*
 * Callback that receives the wrapped map once it is ready.
 */
package unnamed;

public interface OnMapReadyListener {
    void onMapReady(GoogleMap map);
}
