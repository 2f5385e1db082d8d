/*
 * Callback that, on any outcome (a throwable or null), asks the dispatcher to schedule its next
 * dispatch.
 */
package unnamed;

final class DispatchCallback implements ErrorCallback {

    private final HitDispatcher dispatcher;

    DispatchCallback(HitDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onError(Throwable th) {
        this.dispatcher.scheduleNextDispatch();
    }
}
