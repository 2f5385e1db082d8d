/*
 * Holds a reference to the refresher it was created for and defines no methods.
 */
package unnamed;

final class RefreshCallback
  implements ContainerRefreshCallback
{
  private final ContainerRefresher owner;
  
  RefreshCallback(ContainerRefresher refresher)
  {
    owner = refresher;
  }
}
