/*
 * API call that finishes its task with the result the client already holds, without registering
 * anything.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;

final class ResultForwardingCall extends UnaryApiCall {
    ResultForwardingCall(MapsApiImpl api) {
    }

    @Override
    protected final void execute(Api.AnyClient client, TaskCompletionSource taskSource) throws RemoteException {
        ApiClientImpl clientImpl = (ApiClientImpl) client;
        // The result from ApiClientImpl.getResult is passed to the task unchanged.
        taskSource.setResult(clientImpl.getResult());
    }
}
