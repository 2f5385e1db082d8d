package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in: Realm's query results under the name the app's screens observe them by (see RealmResults; not
 * android.databinding.Observable). A change listener hears of each write transaction committed on
 * the results' Realm path, on the looper of the thread that added it (at once on a thread without
 * one), as Realm delivers its notifications.
 */
public class Observable<E> extends RealmResults<E> {
    private final Map<ChangeListener<? super Observable<E>>, Runnable> listeners = new ConcurrentHashMap<>();

    Observable(Realm realm, Class<E> clazz, List<Long> rows) {
        super(realm, clazz, rows);
    }

    public void addListener(final ChangeListener<? super Observable<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Looper looper = Looper.myLooper();
        // On a thread without a looper, the listener is told at once on the committing thread.
        // Realm refuses to add a change listener on such a thread and throws
        // IllegalStateException.
        final Handler handler = looper != null ? new Handler(looper) : null;
        final Runnable tell = new Runnable() {
            @Override
            public void run() {
                listener.onNext(Observable.this);
            }
        };
        Runnable hook = new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    tell.run();
                } else {
                    handler.post(tell);
                }
            }
        };
        if (listeners.putIfAbsent(listener, hook) == null) {
            realm.getSharedRealm().addCommitListener(hook);
        }
    }

    /** Adds a change listener as the screens write it; it is told with these results (a QueryResults). */
    @SuppressWarnings("unchecked")
    public void addChangeListener(RealmChangeListener<? super QueryResults<E>> listener) {
        addListener((ChangeListener<? super Observable<E>>) (ChangeListener<?>) listener);
    }

    public void addChangeListener(ChangeListener<? super Observable<E>> listener) {
        addListener(listener);
    }

    public void subscribe(ChangeListener<? super Observable<E>> listener) {
        addListener(listener);
    }

    public void addObserver(ChangeListener<? super Observable<E>> listener) {
        addListener(listener);
    }

    public void removeObserver(ChangeListener<? super Observable<E>> listener) {
        removeListener(listener);
    }

    public void removeListener(ChangeListener<? super Observable<E>> listener) {
        Runnable hook = listeners.remove(listener);
        if (hook != null) {
            realm.getSharedRealm().removeCommitListener(hook);
        }
    }

    public void removeListener() {
        for (ChangeListener<? super Observable<E>> listener : listeners.keySet()) {
            removeListener(listener);
        }
    }

    public void removeListeners() {
        removeListener();
    }

    public void removeChangeListeners() {
        removeListener();
    }

    public void removeAllListeners() {
        removeListener();
    }

    public void removeAllChangeListeners() {
        removeListener();
    }

    public void removeAllObservers() {
        removeListener();
    }

    public void unsubscribe() {
        removeListener();
    }

    /** The results are read again on each access, so they are current already. */
    public void refresh() {
        realm.checkIfValid();
    }

    /** The first of the results, or null without one. */
    public E getValue() {
        return isEmpty() ? null : get(0);
    }
}
