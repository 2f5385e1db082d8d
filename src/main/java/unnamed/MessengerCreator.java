package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class is used to create {@link IpcMessenger}s from {@link Parcel}s.
 */
final class MessengerCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    IBinder readStrongBinder = in.readStrongBinder();
    // A null binder in the parcel yields a null entry instead of a wrapper around nothing.
    return readStrongBinder != null ? new IpcMessenger(readStrongBinder) : null;
  }

  @Override
  public final Object[] newArray(int size) {
    return new IpcMessenger[size];
  }
}
