package unnamed;

/**
 * Runs on the dispatcher thread and passes one hit to the store.
 */
final class SendHitTask implements Runnable {

    private final EventDispatcher owner;
    private final Event2 hit;

    SendHitTask(EventDispatcher owner, Event2 hit) {
        this.owner = owner;
        this.hit = hit;
    }

    @Override
    public final void run() {
        owner.store.addHit(hit);
    }
}
