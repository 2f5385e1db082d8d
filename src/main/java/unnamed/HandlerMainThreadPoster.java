/*
 * Lazily created single poster whose Handler is bound to the main Looper, so posted runnables run
 * on the main thread in posting order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class HandlerMainThreadPoster implements MainThreadPoster {

    private static MainThreadPoster instance;

    private Handler handler;

    private HandlerMainThreadPoster() {
        super();
        handler = new Handler(Looper.getMainLooper());
    }

    public static MainThreadPoster getInstance() {
        if (instance == null) {
            instance = new HandlerMainThreadPoster();
        }
        return instance;
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
