/*
 * Binder interface with one call passing event data, a timestamp, a string and service parameters
 * across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface IEventUploader extends IInterface {
    void uploadEvents(Map eventData, long timestamp, String str, List<ServiceParam> experimentIds) throws RemoteException;
}
