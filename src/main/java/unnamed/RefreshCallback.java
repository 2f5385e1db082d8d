package unnamed;

/**
 * Refresh callback holding its owning refresher.
 */
final class RefreshCallback
  implements Callback2
{
  private final ContainerRefresher owner;
  
  RefreshCallback(ContainerRefresher paramContainerRefresher)
  {
    owner = paramContainerRefresher;
  }
}
