package unnamed;

final class OnMarkerClickWrapper extends MarkerClickCallbackStub {
    private final GoogleMap.OnMarkerClickListener listener;

    OnMarkerClickWrapper(GoogleMap map, GoogleMap.OnMarkerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onMarkerClick(IMarkerDelegate markerDelegate) {
        // Wraps the delegate in a new Marker and returns the listener's result unchanged.
        return this.listener.onMarkerClick(new Marker(markerDelegate));
    }
}
