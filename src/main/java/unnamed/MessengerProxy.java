/*
 * Sends each Message to a remote binder by hand-building a one-way transaction parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import static app.strings.NativeBridge.decode;

/**
 * Sends messages to a remote binder as one-way transactions.
 */
public final class MessengerProxy implements IMessenger {
  private final IBinder remote;

  MessengerProxy(IBinder target) {
    remote = target;
  }

  @Override
  public final void send(Message message) throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(decode(4217));
    // The int 1 marks that a Message follows in the parcel.
    data.writeInt(1);
    message.writeToParcel(data, 0);
    try {
      // Transaction code 1 with a null reply parcel and flag 1, which is IBinder.FLAG_ONEWAY, so
      // the call does not wait for a reply.
      remote.transact(1, data, null, 1);
    } finally {
      // Recycled in finally, so the parcel goes back to the pool even when transact throws.
      data.recycle();
    }
  }

  @Override
  public final android.os.IBinder asBinder() {
    return remote;
  }
}
