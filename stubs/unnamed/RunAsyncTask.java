package unnamed;

/**
 * Stand-in for the analytics library's task that EventDispatcher.runAsync queues on its dispatcher
 * thread: it runs the given runnable there; the checkpoint names the caller.
 */
final class RunAsyncTask implements Runnable {

    private final Runnable runnable;

    RunAsyncTask(EventDispatcher owner, String checkpoint, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
