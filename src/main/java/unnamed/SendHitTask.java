/*
 * Runnable posted by EventDispatcher.sendHit that adds the hit to the owner's store when the
 * Threads dispatcher runs it.
 */
package unnamed;

final class SendHitTask implements Runnable {

    private final EventDispatcher owner;
    private final AnalyticsHit hit;

    SendHitTask(EventDispatcher owner, AnalyticsHit hit) {
        this.owner = owner;
        this.hit = hit;
    }

    @Override
    public final void run() {
        owner.store.addHit(hit);
    }
}
