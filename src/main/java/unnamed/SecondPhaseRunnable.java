/*
 * Defers a call to the client record's secondPhase so it can be posted to a handler.
 */
package unnamed;

final class SecondPhaseRunnable implements Runnable {
  private final GoogleApiManager.ClientRecord clientRef;

  SecondPhaseRunnable(GoogleApiManager.ClientRecord clientRef) {
    this.clientRef = clientRef;
  }

  @Override
  public final void run() {
    clientRef.secondPhase();
  }
}
