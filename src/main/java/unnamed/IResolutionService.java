package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A remote interface returning a wrapped object for a wrapped client.
 */
public interface IResolutionService extends IInterface
{
    /**
     * Takes and returns objects wrapped as IObjectWrapper so they can cross a binder.
     */
    public IObjectWrapper getPendingResult(IObjectWrapper client, ServiceVersionInfo versionInfo) throws RemoteException;
}
