/*
 * Unregistration call that removes a listener by key through ApiClientImpl and reports the outcome
 * through the task source.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;

final class ListenerUnregisterCall extends UnregistrationCall {
    private final MapsApiImpl apiImpl;

    ListenerUnregisterCall(MapsApiImpl apiImpl, ListenerHolder.ListenerKey key) {
        super(key);
        this.apiImpl = apiImpl;
    }

    @Override
    protected final void execute(Api.AnyClient client, TaskCompletionSource taskSource) throws RemoteException {
        ApiClientImpl clientImpl = (ApiClientImpl) client;
        // The result adapter is built from the API instance and the task, so the unregister
        // outcome can reach the caller's task.
        ResultAdapter adapter = MapsApiImpl.createResultAdapter(this.apiImpl, taskSource);

        try {
            clientImpl.unregisterListener(this.getListenerKey(), adapter);
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }

    }
}
