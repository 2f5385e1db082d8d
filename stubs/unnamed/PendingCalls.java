package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services pending API calls (not served at the app's version): an ApiCall
 * executes on a client and holds the result it is given, or the result its toResult makes of a
 * failed status.
 */
public final class PendingCalls {

    private PendingCalls() {
    }

    public abstract static class ApiCall {
        private Result result;

        protected ApiCall(Object api, ApiClient client) {
        }

        protected abstract void doExecute(ApiSpec.Client client) throws RemoteException;

        protected abstract Result toResult(Status status);

        public void setResult(Result result) {
            this.result = result;
        }

        public void setFailedResult(Status status) {
            setResult(toResult(status));
        }
    }
}
