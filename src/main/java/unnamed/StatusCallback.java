package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Passes the service's status on as the result of the owning call.
 */
final class StatusCallback
        extends LoggerCallbacks {
    private final SerializeCallback2 owner;

    StatusCallback(SerializeCallback2 callback) {
        this.owner = callback;
    }

    @Override
    public final void deliverResult(Status status) {
        owner.setResult(status);
    }
}
