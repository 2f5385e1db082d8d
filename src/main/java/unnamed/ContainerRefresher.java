/*
 * Process-wide refresher, created lazily by getInstance on its first call. Once ready is set,
 * execute hands a RefreshRunnable to the executor; until then it only logs and marks a refresh as
 * needed.
 */
package unnamed;

import strings.StringTable;

final class ContainerRefresher
  extends ScheduledTask
{
  private static ContainerRefresher instance;
  private static final Object lock = new Object();
  Refresher refresher;
  private volatile TaskExecutor executor;
  /**
   * 30 minutes, in milliseconds.
   */
  private int refreshIntervalMs = 1800000;
  private boolean needsRefresh = true;
  private boolean ready = false;
  private boolean autoRefresh = true;
  private boolean paused = true;
  private ContainerRefreshCallback callback = new RefreshCallback(this);
  private boolean inProgress = false;
  
  public static ContainerRefresher getInstance()
  {
    if (instance == null) {
      instance = new ContainerRefresher();
    }
    return instance;
  }
  
  private ContainerRefresher() {}
  
  @Override
  public final synchronized void execute()
  {
    if (!ready)
    {
      LogcatLogger.debug(StringTable.get(1258));
      
      needsRefresh = true;
    }
    else
    {
      executor.execute(new RefreshRunnable(this));
    }
  }
}
