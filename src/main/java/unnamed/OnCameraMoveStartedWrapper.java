/*
 * Relays camera-move-started callbacks from the stub to a GoogleMap listener, passing the integer
 * reason through unchanged.
 */
package unnamed;

final class OnCameraMoveStartedWrapper extends CameraMoveStartedCallbackStub {
    private final GoogleMap.OnCameraMoveStartedListener listener;

    OnCameraMoveStartedWrapper(GoogleMap map, GoogleMap.OnCameraMoveStartedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        this.listener.onCameraMoveStarted(i);
    }
}
