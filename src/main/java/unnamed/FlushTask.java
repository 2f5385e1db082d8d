/*
 * Runnable that, when run, asks the owning EventDispatcher's store to schedule its next dispatch.
 */
package unnamed;

final class FlushTask implements Runnable {

    private final EventDispatcher owner;
    private final boolean force;

    FlushTask(EventDispatcher owner, boolean force) {
        this.owner = owner;
        this.force = force;
    }

    @Override
    public final void run() {
        owner.store.scheduleNextDispatch();
    }
}
