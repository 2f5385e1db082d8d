/*
 * Runnable that runs the owner's store dispatch with the given callback, which may be null, as
 * when EventDispatcher.startAnalyticsService falls back to fetchConfig.
 */
package unnamed;

final class SendConfigTask implements Runnable {

    private final EventDispatcher owner;
    private final ErrorCallback listener;

    SendConfigTask(EventDispatcher store, ErrorCallback listener) {
        this.owner = store;
        this.listener = listener;
    }

    @Override
    public final void run() {
        owner.store.runDispatch(listener);
    }
}
