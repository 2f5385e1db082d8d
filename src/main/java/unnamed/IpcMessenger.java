/*
 * Parcelable handle to a remote message receiver, backed by a framework Messenger on Lollipop and
 * later or by a MessengerProxy on older releases. Exactly one of the two fields is set by the
 * constructor, and send, getBinder and writeToParcel each pick whichever one is non-null. Only the
 * underlying binder is written to a parcel, and MessengerCreator rebuilds an instance from it.
 */
package unnamed;

import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import static app.strings.NativeBridge.decode;

/**
 * A simple wrapper for {@link Messenger} based on the Android version.
 */
public class IpcMessenger implements Parcelable {
  public static final Parcelable.Creator<IpcMessenger> CREATOR = new MessengerCreator();

  /**
   * Extends a {@link ClassLoader} to load {@link IpcMessenger} if needed.
   */
  public static final class MessengerClassLoader extends ClassLoader {
    /**
     * Answers one particular class name with IpcMessenger itself and defers every other name to
     * the parent loader.
     */
    @Override
    protected final Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
      if (decode(494).equals(className)) {
        if (FirebaseInstanceId.isDebugLogEnabled()) {
          Log.d(decode(495), decode(496));
        }
        return IpcMessenger.class;
      }
      return super.loadClass(className, resolve);
    }
  }

  private Messenger messenger;
  private IMessenger interfaceBinder;

  public IpcMessenger(IBinder target) {
    // The platform release decides, once, which of the two backing fields is set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      messenger = new Messenger(target);
    } else {
      interfaceBinder = new MessengerProxy(target);
    }
  }

  private final IBinder getBinder() {
    // Equality and hashing are both based on this binder, so two wrappers around the same binder
    // count as equal.
    return messenger != null ? messenger.getBinder() : interfaceBinder.asBinder();
  }

  public final void send(Message message) throws RemoteException {
    if (messenger != null) {
      messenger.send(message);
    } else {
      interfaceBinder.send(message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    try {
      // A non-IpcMessenger argument fails the cast and is reported as unequal.
      return other != null && getBinder().equals(((IpcMessenger) other).getBinder());
    } catch (ClassCastException e) {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return getBinder().hashCode();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Only the binder is written, which is what MessengerCreator reads back.
    if (messenger != null) {
      out.writeStrongBinder(messenger.getBinder());
    } else {
      out.writeStrongBinder(interfaceBinder.asBinder());
    }
  }
}
