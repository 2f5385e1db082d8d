/*
 * Receives a status code from another process in one of three forms: extras alone, a binder with
 * extras, or a binder with a resolution. Stub maps each incoming transaction code to the matching
 * callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeBridge;

/**
 * Interface receiving a status code with extras, a binder or a resolution.
 */
public interface IStatusCallbacks extends IInterface
{
    public void onStatusWithExtras(int status, Bundle extras) throws RemoteException;

    public void onStatusWithBinder(int status, IBinder binder, Bundle extras) throws RemoteException;

    public void onStatusWithResolution(int status, IBinder binder, StatusResolution resolution) throws RemoteException;

    public abstract class Stub extends BinderStub implements IStatusCallbacks
    {
        public Stub()
        {
            super(NativeBridge.lookupString(16200));
        }

        @Override
        protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Arguments are read in the order the sender wrote them: the int status first, then
            // the binder where there is one, then the Bundle or resolution.
            switch (code)
            {
                case 1:
                    onStatusWithBinder(data.readInt(), data.readStrongBinder(), ParcelUtil.readParcelable(data, Bundle.CREATOR));
                    break;
                case 2:
                    onStatusWithExtras(data.readInt(), ParcelUtil.readParcelable(data, Bundle.CREATOR));
                    break;
                case 3:
                    onStatusWithResolution(data.readInt(), data.readStrongBinder(), ParcelUtil.readParcelable(data, StatusResolution.CREATOR));
                    break;
                default:
                    return false;
            }
            // The no-exception marker is written only after the callback returns; an unknown code
            // returns false before any reply is written.
            reply.writeNoException();
            return true;
        }
    }
}
