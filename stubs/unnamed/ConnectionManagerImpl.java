// Stand-in for the Play services service-connection supervisor, flattened into package unnamed under this
// name (the library is not served): binds and unbinds each connection to the service that its key names,
// through the application context.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

final class ConnectionManagerImpl extends ConnectionManager {
    private final Context context;

    ConnectionManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    protected boolean doBind(ConnectionKey key, ServiceConnection connection, String logicString) {
        return context.bindService(key.createIntent(context), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void doUnbind(ConnectionKey key, ServiceConnection connection, String logicString) {
        context.unbindService(connection);
    }
}
