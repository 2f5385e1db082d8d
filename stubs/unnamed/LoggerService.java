package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the clearcut logger's remote service (not served): it logs one event and answers
 * the callback with its status.
 */
public interface LoggerService {
    void logEvent(LoggerCallbacks callback, LogEvent event) throws RemoteException;
}
