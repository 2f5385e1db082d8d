/*
 * Client-side binder proxy for IEventUploader: uploadEvents writes its arguments into a parcel and
 * sends them to the remote object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

public final class EventUploaderProxy extends BaseBinderProxy implements IEventUploader {
    EventUploaderProxy(IBinder iBinder) {
        super(iBinder, NativeBridge.getString(15990));
    }

    @Override
    public final void uploadEvents(Map eventData, long timestamp, String str, List<ServiceParam> experimentIds) throws RemoteException {
        // The receiving side must read map, long, string and typed list in exactly this order;
        // transaction code 1 selects this call.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeMap(eventData);
        obtainParcel.writeLong(timestamp);
        obtainParcel.writeString(str);
        obtainParcel.writeTypedList(experimentIds);
        transact(1, obtainParcel);
    }
}
