/*
 * Registration call that, when run against the client, hands a listener spec, a listener holder
 * and a task-completing adapter to ApiClientImpl.registerListener.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;

final class ListenerRegisterCall extends RegistrationCall {
    private final ListenerSpec listenerSpec;
    private final ListenerHolder listenerHolder;

    ListenerRegisterCall(MapsApiImpl api, ListenerHolder holder, ListenerSpec listenerSpec, ListenerHolder listenerHolder) {
        super(holder);
        this.listenerSpec = listenerSpec;
        this.listenerHolder = listenerHolder;
    }

    @Override
    protected final void execute(Api.AnyClient client, TaskCompletionSource taskSource) throws RemoteException {
        // The client must be an ApiClientImpl; anything else fails with ClassCastException before
        // registration.
        ApiClientImpl clientImpl = (ApiClientImpl) client;
        // The adapter wraps the task source, giving registerListener a way to complete the
        // caller's task.
        MapsApiImpl.CallbackAdapter adapter = new MapsApiImpl.CallbackAdapter(taskSource);
        clientImpl.registerListener(this.listenerSpec, this.listenerHolder, adapter);
    }
}
