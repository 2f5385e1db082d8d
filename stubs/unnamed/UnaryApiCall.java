package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the Play services task call body: one client call that completes a task.
 */
public abstract class UnaryApiCall<A extends Api.AnyClient, ResultT> {
    protected abstract void execute(A client, TaskCompletionSource<ResultT> source) throws RemoteException;

    public Feature[] getFeatures() {
        return null;
    }

    public boolean isSupported() {
        return true;
    }
}
