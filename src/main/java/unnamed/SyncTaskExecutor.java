/*
 * Runs each task synchronously on the calling thread; execute returns only after finish.
 */
package unnamed;

public class SyncTaskExecutor implements BaseTaskExecutor
{
    private static volatile SyncTaskExecutor instance;

    /**
     * Returns a singleton instance of the executor
     */
    public static BaseTaskExecutor getInstance()
    {
        if (instance == null)
        {
            instance = new SyncTaskExecutor();
        }

        return instance;
    }

    @Override
    public void execute(BaseTask task)
    {
        // If doWork throws, finish is skipped and the exception reaches the caller.
        task.doWork();
        task.finish();
    }
}
