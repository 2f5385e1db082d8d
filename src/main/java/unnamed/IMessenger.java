package unnamed;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

/**
 * Interface for {@link MessengerProxy}.
 */
interface IMessenger extends IInterface {
  /**
   * Sends a {@link Message} through this {@link IMessenger}.
   */
  void send(Message message) throws RemoteException;
}
