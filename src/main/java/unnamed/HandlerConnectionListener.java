/*
 * Forwards each connectivity change to the manager's handler as message 1 carrying the boolean, so
 * it is handled on that handler's thread.
 */
package unnamed;

final class HandlerConnectionListener implements ConnectivityListener.Callback {
  private final GoogleApiManager client;

  HandlerConnectionListener(GoogleApiManager client) {
    this.client = client;
  }

  @Override
  public final void onConnectivityChanged(boolean fromLostNetwork) {
    client.handler.sendMessage(client.handler.obtainMessage(1, Boolean.valueOf(fromLostNetwork)));
  }
}
