package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Play services handler class that RequestSender's replies arrive on: a plain
 * Handler on the given looper.
 */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
