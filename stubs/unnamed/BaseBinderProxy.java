// Stand-in for the Play services binder proxy base that EventUploaderProxy extends (flattened,
// obfuscated; not served): BinderProxy with the two-way call whose answer holds nothing but an exception.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy extends BinderProxy {
    protected BaseBinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** Makes the call and waits; an exception that the other side wrote comes out here. */
    protected void transact(int code, Parcel data) throws RemoteException {
        transactAndReadException(code, data).recycle();
    }
}
