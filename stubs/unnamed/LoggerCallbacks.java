package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services logger service's callback: it receives the status of a logged
 * event.
 */
public abstract class LoggerCallbacks {
    public abstract void deliverResult(Status status);
}
