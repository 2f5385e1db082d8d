/*
 * When the scheduler fires, posts a ClientPostRunnable for the owning client record to its
 * manager's handler.
 */
package unnamed;

final class ClientPostHandler implements Scheduler.Listener {
  final GoogleApiManager.ClientRecord owner;

  ClientPostHandler(GoogleApiManager.ClientRecord owner) {
    this.owner = owner;
  }

  @Override
  public final void onScheduled() {
    owner.manager.handler.post(new ClientPostRunnable(this));
  }
}
