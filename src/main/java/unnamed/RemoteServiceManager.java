/*
 * Holds an upload service reference for background-thread callers and sends analytics hits through
 * it. The reference is set by handleConnected or connectIfAvailable; it is cleared by
 * handleDisconnect or disconnect, which also reset the event dispatcher's store when a service was
 * held. Each connection and each successful upload restarts the throttle and the retry timer with
 * RemoteConfig.firstRetryDelay. When that timer times out, ServiceRetryTask unbinds the service if
 * it is still connected.
 */
package unnamed;

import android.content.ComponentName;
import android.os.RemoteException;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.Collections;
import java.util.List;

import app.strings.NativeBridge;

public final class RemoteServiceManager extends StartableComponent {

    private final Throttle throttle;

    private final AbstractTimer retryTask;

    private IEventUploader service;

    /**
     * Passed to unbindService by disconnect and polled by connectIfAvailable for an uploader.
     */
    final AnalyticsServiceConnection connection;

    protected RemoteServiceManager(AppComponents components) {
        super(components);
        throttle = new Throttle(components.getClock());
        connection = new AnalyticsServiceConnection(this);
        retryTask = new ServiceRetryTask(this, components);
    }

    /**
     * Acts only while a service is held, so a repeated disconnect callback does not reset the
     * store again.
     */
    private final void handleDisconnect(ComponentName name) {
        Threads.assertBackgroundThread();
        if (this.service != null) {
            this.service = null;
            verbose(NativeBridge.lookup(13658), name);
            getEventDispatcher().resetStore();
        }
    }

    /**
     * Stores the service, restarts the timers, then drains the dispatcher's queue.
     */
    private final void handleConnected(IEventUploader service) {
        Threads.assertBackgroundThread();
        this.service = service;
        resetThrottle();
        getEventDispatcher().flushDispatch();
    }

    private final void resetThrottle() {
        throttle.start();
        retryTask.start(RemoteConfig.firstRetryDelay.get());
    }

    final void unbindIfConnected() {
        Threads.assertBackgroundThread();
        if (isConnected()) {
            verbose(NativeBridge.lookup(13659));
            disconnect();
        }
    }

    @Override
    protected final void onStart() {
    }

    /**
     * Returns false when no service is held or the remote call throws RemoteException. The
     * authority depends on whether the hit is realtime, and only a successful upload restarts the
     * timers.
     */
    public final boolean sendHit(AnalyticsHit event) {
        Preconditions.checkNotNull(event);
        Threads.assertBackgroundThread();
        ensureStarted();
        boolean sent = false;
        if (service != null) {
            String authority = event.isRealtime() ? AppConfig.getLabel() : AppConfig.getName();
            List<ServiceParam> paramList = Collections.emptyList();
            try {
                service.uploadEvents(event.getParameters(), event.getTimestamp(), authority, paramList);
                resetThrottle();
                sent = true;
            } catch (RemoteException ex) {
                verbose(NativeBridge.lookup(13660));
            }
        }
        return sent;
    }

    public final boolean isConnected() {
        Threads.assertBackgroundThread();
        ensureStarted();
        return service != null;
    }

    public final boolean connectIfAvailable() {
        Threads.assertBackgroundThread();
        ensureStarted();
        if (service != null) {
            return true;
        }
        // Adopts an uploader the connection already has, without starting a new bind.
        IEventUploader obj = connection.getUploader();
        if (obj != null) {
            service = obj;
            resetThrottle();
            return true;
        }
        return false;
    }

    public final void disconnect() {
        Threads.assertBackgroundThread();
        ensureStarted();
        try {
            // State and argument exceptions from unbinding are swallowed, so the reference below
            // is still cleared.
            ConnectionTracker.getInstance().unbindService(getContext(), connection);
        } catch (IllegalStateException | IllegalArgumentException ex) {
        }
        if (service != null) {
            service = null;
            getEventDispatcher().resetStore();
        }
    }
}
