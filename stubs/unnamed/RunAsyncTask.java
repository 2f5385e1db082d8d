package unnamed;

/**
 * Stand-in for the analytics library's task that EventDispatcher.runAsync queues on its dispatcher
 * thread: there it hands the campaign (the install referrer that CampaignTrackingReceiver passes)
 * to the hit store, which records it, then runs the given runnable.
 */
final class RunAsyncTask implements Runnable {

    private final EventDispatcher owner;
    private final String campaign;
    private final Runnable runnable;

    RunAsyncTask(EventDispatcher owner, String campaign, Runnable runnable) {
        this.owner = owner;
        this.campaign = campaign;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        owner.store.setAppId(campaign);
        runnable.run();
    }
}
