package unnamed;

import android.util.Log;

import static app.strings.NativeBridge.decode;

/**
 * A Runnable that hands the request's intent to the bound service and then finishes the request.
 */
final class CloseRequestRunnable implements Runnable {
  private final ServiceBinder service;
  private final PendingBroadcastTimeout request;

  CloseRequestRunnable(ServiceBinder service, PendingBroadcastTimeout request) {
    this.service = service;
    this.request = request;
  }

  @Override
  public final void run() {
    if (Log.isLoggable(decode(5328), 3)) {
      Log.d(decode(5329), decode(5330));
    }
    // The intent goes to the service before finish(), so the broadcast is only released after the
    // handoff.
    service.service.zzd(request.intent);
    request.finish();
  }
}
