package unnamed;

final class OnMarkerClickWrapper extends MarkerClickCallbackStub {
    private final cch.b listener;

    OnMarkerClickWrapper(cch map, cch.b listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onMarkerClick(MarkerDelegate markerDelegate) {
        // Wraps the delegate in a new cdt and returns the listener's result unchanged.
        return this.listener.a(new cdt(markerDelegate));
    }
}
