package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Play services library's handler class that AbstractTimer,
 * ErrorResolutionFragment and the lifecycle fragments post to: a plain Handler on the given looper.
 */
public class MainThreadHandler extends Handler {

    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
