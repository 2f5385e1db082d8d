package unnamed;

/**
 * Runs the owner's refresher from the executor thread.
 */
final class RefreshRunnable
  implements Runnable
{
  private final ContainerRefresher owner;
  
  RefreshRunnable(ContainerRefresher paramContainerRefresher)
  {
    owner = paramContainerRefresher;
  }
  
  @Override
  public final void run()
  {
    owner.refresher.refresh();
  }
}
