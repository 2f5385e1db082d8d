/*
 * Calls the owner's refresher when run, reading the field at run time rather than at construction.
 */
package unnamed;

final class RefreshRunnable
  implements Runnable
{
  private final ContainerRefresher owner;
  
  RefreshRunnable(ContainerRefresher refresher)
  {
    owner = refresher;
  }
  
  @Override
  public final void run()
  {
    owner.refresher.refresh();
  }
}
