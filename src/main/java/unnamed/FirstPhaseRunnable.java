/*
 * Defers a call to the client record's firstPhase so it can be posted to a handler.
 */
package unnamed;

final class FirstPhaseRunnable implements Runnable {
  private final GoogleApiManager.ClientRecord clientRef;

  FirstPhaseRunnable(GoogleApiManager.ClientRecord clientRef) {
    this.clientRef = clientRef;
  }

  @Override
  public final void run() {
    clientRef.firstPhase();
  }
}
