/*
 * Relays each Status delivered to this callback to the LogEventCall it was built with, via
 * setResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class StatusCallback
        extends LoggerCallbacks {
    private final LogEventCall owner;

    StatusCallback(LogEventCall callback) {
        this.owner = callback;
    }

    @Override
    public final void deliverResult(Status status) {
        owner.setResult(status);
    }
}
