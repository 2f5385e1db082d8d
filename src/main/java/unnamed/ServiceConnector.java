/*
 * Queues broadcast intents and delivers them to a service in this app once a binding exists,
 * starting the binding lazily when needed. send enqueues under the object lock and calls
 * drainQueue, which either hands queued requests to a live binder or starts a single bind attempt.
 * onServiceConnected stores the binder and drains again, while a failed bind or a null binder
 * finishes every queued request so no broadcast stays pending.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import static app.strings.NativeBridge.decode;

/**
 * Binds to a service in this package and hands it the queued requests once connected.
 */
public final class ServiceConnector implements ServiceConnection {
  private final Context context;
  /**
   * Requests wait here, in arrival order, until a live binder exists; access is guarded by this
   * object's lock.
   */
  private final Queue<PendingBroadcastTimeout> pendingRequests = new ArrayDeque<>();
  private final ScheduledExecutorService scheduler;
  private final Intent bindIntent;
  private ServiceBinder binder;
  /**
   * True while a bind call is in flight, so repeated drains do not issue a second bind.
   */
  private boolean binding = false;

  public ServiceConnector(Context context, String action) {
    this(context, action, new ScheduledThreadPoolExecutor(0, new NamedThreadFactory(decode(5352))));
  }

  private ServiceConnector(final Context context,
                          String action, ScheduledExecutorService scheduler) {
    // The application context is kept so the binding does not tie up a shorter-lived context.
    this.context = context.getApplicationContext();
    // Limiting the intent to this app's package means only its own service can answer the bind.
    this.bindIntent = new Intent(action).setPackage(this.context.getPackageName());
    this.scheduler = scheduler;
  }

  private synchronized void drainQueue() {
    if (Log.isLoggable(decode(5353), 3)) {
      Log.d(decode(5354), decode(5355));
    }
    while (true) {
      if (!pendingRequests.isEmpty()) {
        if (Log.isLoggable(decode(5356), 3)) {
          Log.d(decode(5357), decode(5358));
        }
        if (binder == null || !binder.isBinderAlive()) {
          if (Log.isLoggable(decode(5362), 3)) {
            Log.d(decode(5363), new StringBuilder(39).append(decode(5364)).append(!binding).toString());
          }
          // When a bind is already pending the loop just stops and onServiceConnected resumes
          // delivery.
          if (!binding) {
            binding = true;
            try {
              if (ConnectionTracker.getInstance().bindService(context, bindIntent,
                  this, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT)) {
                // A successful bind leaves the queue intact and returns; delivery happens once the
                // connection callback arrives.
                break;
              }
              Log.e(decode(5365), decode(5366));
            } catch (SecurityException e) {
              Log.e(decode(5367), decode(5368), e);
            }
            // A refused bind or a SecurityException clears the flag and finishes all waiting
            // requests.
            binding = false;
            failPending();
          }
          break;
        }

        if (Log.isLoggable(decode(5359), 3)) {
          Log.d(decode(5360), decode(5361));
        }

        // Requests are removed one by one and handed to the binder until the queue is empty.
        PendingBroadcastTimeout request = pendingRequests.poll();
        binder.handleIntent(request);
      } else {
        return;
      }
    }
    return;
  }

  /**
   * Finishing each dropped request still completes its broadcast even though nothing handled it.
   */
  private void failPending() {
    while (!pendingRequests.isEmpty()) {
      pendingRequests.poll().finish();
    }
    return;
  }

  public final synchronized void send(Intent intent, final BroadcastReceiver.PendingResult broadcast) {
    if (Log.isLoggable(decode(5369), 3)) {
      Log.d(decode(5370), decode(5371));
    }

    pendingRequests.add(new PendingBroadcastTimeout(intent, broadcast, scheduler));
    drainQueue();
    return;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    synchronized (this) {
      // The flag is reset before draining so a later dead binder can trigger a fresh bind.
      this.binding = false;
      this.binder = (ServiceBinder) service;

      if (Log.isLoggable(decode(5372), 3)) {
        Log.d(decode(5373), new StringBuilder(String.valueOf(name).length() + 20).append(decode(5374)).append(name).toString());
      }

      // A null binder means nothing can be delivered, so the queue is failed rather than left
      // waiting.
      if (service == null) {
        Log.e(decode(5375), decode(5376));
        failPending();
      } else {
        drainQueue();
      }
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    if (Log.isLoggable(decode(5377), 3)) {
      Log.d(decode(5378), new StringBuilder(String.valueOf(name).length() + 23).append(decode(5379)).append(name).toString());
    }
    // Draining again here lets the binder liveness check decide whether a rebind is needed for any
    // queued requests.
    drainQueue();
  }
}
