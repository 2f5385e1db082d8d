/*
 * Runnable, posted by scheduleStart, that runs the dispatcher's performStartup when it is
 * executed.
 */
package unnamed;

final class StartupRunnable implements Runnable {

    private final HitDispatcher dispatcher;

    StartupRunnable(HitDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        this.dispatcher.performStartup();
    }
}
