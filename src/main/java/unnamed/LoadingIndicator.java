package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * The app's one loading indicator, for code that has no activity at hand (commands, presenters):
 * the progress dialog of the SelravioActivity in front, shown and hidden on the main thread.
 */
public class LoadingIndicator {

    private static final LoadingIndicator instance = new LoadingIndicator();

    public static LoadingIndicator getInstance() {
        return instance;
    }

    public void show() {
        post(true);
    }

    public void clearAll() {
        post(false);
    }

    /**
     * Posts to the main looper so callers on any thread may use it; requests run in the order
     * posted.
     */
    private void post(final boolean show) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SelravioActivity activity = SelravioActivity.getInstance();
                // With no activity in front the request is dropped, not kept for later.
                if (activity == null) return;
                if (show) activity.showProgress();
                else activity.hideProgress();
            }
        });
    }
}
