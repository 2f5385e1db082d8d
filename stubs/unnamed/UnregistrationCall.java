package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Stand-in for the Play services listener unregistration method: removes the listener of a key
 * from the client.
 */
public abstract class UnregistrationCall<A extends Api.AnyClient, L> {
    private final ListenerHolder.ListenerKey<L> key;

    protected UnregistrationCall(ListenerHolder.ListenerKey<L> key) {
        this.key = key;
    }

    protected abstract void execute(A client, TaskCompletionSource<Boolean> source) throws RemoteException;

    void unregister(A client, TaskCompletionSource<Boolean> source) throws RemoteException {
        execute(client, source);
    }

    public ListenerHolder.ListenerKey<L> getListenerKey() {
        return this.key;
    }
}
