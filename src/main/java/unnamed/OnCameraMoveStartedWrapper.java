package unnamed;

final class OnCameraMoveStartedWrapper extends CameraMoveStartedCallbackStub {
    private final cch.a listener;

    OnCameraMoveStartedWrapper(cch map, cch.a listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        // The int argument reaches the listener unchanged; map is not stored.
        this.listener.a(i);
    }
}
