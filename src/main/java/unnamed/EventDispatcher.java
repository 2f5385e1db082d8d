/*
 * Front end to a HitDispatcher store. Its methods either call the store directly on a background
 * thread or post a task to the shared Threads dispatcher that calls the store later. Most methods
 * require start to have run; runAsync and flushQueue do not check it. The package-private store
 * field lets the posted task classes reach the store.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.strings.NativeBridge;

public final class EventDispatcher extends StartableComponent {
    final HitDispatcher store;

    public EventDispatcher(AppComponents components, ContextHolder contextHolder) {
        super(components);
        Preconditions.checkNotNull(contextHolder);
        store = new HitDispatcher(components, contextHolder);
    }

    /**
     * Background threads only. Stores the event and, when insertHit returns id 0, also passes it
     * to sendHitIfEnabled; the id is returned either way.
     */
    public final long addEvent(Event event) {
        ensureStarted();
        Preconditions.checkNotNull(event);
        Threads.assertBackgroundThread();
        long hitId = store.insertHit(event, true);
        if (hitId == 0L) {
            store.sendHitIfEnabled(event);
        }
        return hitId;
    }

    @Override
    protected final void onStart() {
        // Starting this component starts the store first, because start calls onStart before
        // setting the flag.
        store.start();
    }

    /**
     * Enqueues a task on the dispatcher that runs the store's dispatch with the given callback.
     *
     * @param listener callback passed to the store
     */
    public final void fetchConfig(ErrorCallback listener) {
        ensureStarted();
        getUiDispatcher().execute(new SendConfigTask(this, listener));
    }

    /**
     * Enqueues a task on the dispatcher that adds the hit to the store.
     */
    public final void sendHit(AnalyticsHit hit) {
        Preconditions.checkNotNull(hit);
        //ensures the component is started
        ensureStarted();
        debug(NativeBridge.lookup(14565), hit);
        getUiDispatcher().execute(new SendHitTask(this, hit));
    }

    public final void runAsync(String checkpoint, Runnable runnable) {
        // Rejects an empty checkpoint before posting.
        Preconditions.checkNotEmptyWithMessage(checkpoint, NativeBridge.lookup(14566));
        getUiDispatcher().execute(new RunAsyncTask(this, checkpoint, runnable));
    }

    public final void flushQueue() {
        // Only schedules the store to start; AppComponents calls this at the end of its
        // constructor.
        store.scheduleStart();
    }

    public final void startAnalyticsService() {
        ensureStarted();
        final Context context = getContext();
        // Starts the named service only when both the receiver and service checks pass; otherwise
        // it falls back to a dispatch with no callback.
        if (ReferrerReceiver.isEnabled(context) && ServiceChecker.isEnabled(context)) {
            Intent intent = new Intent(NativeBridge.lookup(14567));
            intent.setComponent(new ComponentName(context, NativeBridge.lookup(14568)));
            context.startService(intent);
        } else {
            fetchConfig(null);
        }
    }

    /**
     * Background threads only. It confirms the store has started and logs a verbose message, with
     * no other change to the store.
     */
    public final void resetStore() {
        ensureStarted();
        Threads.assertBackgroundThread();
        Threads.assertBackgroundThread();
        store.ensureStarted();
        store.verbose(NativeBridge.lookup(14569));
    }


    final void flushDispatch() {
        Threads.assertBackgroundThread();
        store.drainQueue();
    }

    final void dispatchNow() {
        Threads.assertBackgroundThread();
        store.recordDispatchTime();
    }
}
