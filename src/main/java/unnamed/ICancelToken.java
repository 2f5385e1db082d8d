package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * An interface by which client can cancel running task.
 */
public interface ICancelToken extends IInterface
{
    /**
     * Cancels the task this token belongs to.
     */
    public void cancel() throws RemoteException;
}
