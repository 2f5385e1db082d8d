package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Stand-in for the Play services listener registration method: registers the holder's listener
 * with the client.
 */
public abstract class RegistrationCall<A extends Api.AnyClient, L> {
    private final ListenerHolder<L> holder;

    protected RegistrationCall(ListenerHolder<L> holder) {
        this.holder = holder;
    }

    protected abstract void execute(A client, TaskCompletionSource<Void> source) throws RemoteException;

    void register(A client, TaskCompletionSource<Void> source) throws RemoteException {
        execute(client, source);
    }

    public ListenerHolder.ListenerKey<L> getListenerKey() {
        return this.holder.getListenerKey();
    }

    void clearListener() {
        this.holder.clear();
    }

    public Feature[] getFeatures() {
        return null;
    }

    public boolean isSupported() {
        return true;
    }
}
