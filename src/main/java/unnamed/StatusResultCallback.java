/*
 * Turns a remote StatusResult into the outcome of a task: true on status code 0, and an
 * ApiException otherwise.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import app.strings.NativeBridge;

final class StatusResultCallback extends StatusResultReceiver {
    private final TaskCompletionSource taskSource;

    StatusResultCallback(MapsApiImpl api, TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(StatusResult result) throws RemoteException {
        Status status = result.getStatus();
        // A missing status becomes an ApiException with status code 8 and a looked-up message, so
        // the task still completes.
        if (status == null) {
            this.taskSource.setException(new ApiException(new Status(8, NativeBridge.lookup(18196))));
        } else if (status.getStatusCode() == 0) {
            this.taskSource.setResult(true);
        } else {
            this.taskSource.setException(ApiExceptionFactory.toApiException(status));
        }

    }
}
