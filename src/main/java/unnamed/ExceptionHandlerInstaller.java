/*
 * Installs a process-wide default uncaught-exception handler that first passes the throwable to a
 * callback, then hands it to the handler installed before. The instanceof check means repeated
 * runs leave an existing forwarder in place, so the callback is not called twice for one crash.
 */
package unnamed;

public class ExceptionHandlerInstaller extends BaseTask implements ExceptionHandlerTask
{
  //region PRIVATE MEMBERS
  private ResultCallback<Throwable> errorCallback;
  //endregion

  //region CONSTRUCTION
  public ExceptionHandlerInstaller(final BaseTaskExecutor sess, final MainThreadPoster conf, final ResultCallback<Throwable> cb)
  {
    super(sess, conf);
    errorCallback = cb;
  }
  //endregion

  //region TASK OPERATIONS
  @Override public void doWork()
  {
    Thread.UncaughtExceptionHandler existing = Thread.getDefaultUncaughtExceptionHandler();
    if (!(existing instanceof ExceptionForwarder))
      Thread.setDefaultUncaughtExceptionHandler(new ExceptionForwarder(existing, errorCallback));
  }
  //endregion

  static class ExceptionForwarder implements Thread.UncaughtExceptionHandler
  {
    private Thread.UncaughtExceptionHandler previousHandler;
    private final ResultCallback<Throwable> callback;

    public ExceptionForwarder(final Thread.UncaughtExceptionHandler h, final ResultCallback<Throwable> cb)
    {
      previousHandler = h;
      callback = cb;
    }

    @Override public void uncaughtException(Thread t, Throwable e)
    {
      // Runs on the crashing thread, so the callback sees the throwable before the earlier handler
      // acts on it.
      callback.onRetrievedObject(e);
      previousHandler.uncaughtException(t, e);
    }
  }
}
