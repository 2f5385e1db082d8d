/*
 * Queues a TransactionPinTask for the PIN on the shared thread pool, with a main-thread poster and
 * a Boolean result callback.
 */
package unnamed;

public class ServiceCaller {
    public void submitWithCallback(String pin, ApiCallbacks.ResultCallback<Boolean> callback) {
        BaseTaskExecutor executor = ThreadPoolTaskExecutor.getInstance();
        MainThreadPoster poster = HandlerMainThreadPoster.getInstance();
        TransactionPinTask task = new TransactionPinTask(executor, poster, pin, callback);
        task.enqueue();
    }
}
