package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Used to create a connection to a service.
 */
public abstract class ConnectionManager
{
    private static ConnectionManager instance;
    private static final Object lock = new Object();

    /**
     * Gets an instance of this manager to use.
     */
    public static ConnectionManager getInstance(Context context)
    {
        // The singleton is created lazily under a lock and bound to the application context, so
        // holding it never leaks an activity.
        synchronized (lock)
        {
            if (instance == null)
            {
                instance = new ConnectionManagerImpl(context.getApplicationContext());
            }
        }

        return instance;
    }

    /**
     * Used to represent a connection that will be established.
     */
    public static final class ConnectionKey
    {
        /**
         * Returns the intent.
         *
         * @param context Not used.
         * @return The intent.
         */
        public final Intent createIntent(Context context)
        {
            // Built from an action, the intent is limited to the package; otherwise it targets the
            // component directly.
            return action != null ? new Intent(action).setPackage(packageName) : new Intent().setComponent(component);
        }

        /**
         * Returns the package name.
         *
         * @return The package name.
         */
        public final String getPackageName()
        {
            return packageName;
        }

        /**
         * Returns the component name. Not guaranteed to be non null.
         *
         * @return The component name.
         */
        public final ComponentName getComponentName()
        {
            return component;
        }

        /**
         * Returns the user ID.
         */
        public final int getUserId()
        {
            return userId;
        }

        /**
         * Equality for these objects is defined by having an equivalent action,
         * package, component and user ID.
         *
         * @param that The object to compare against.
         */
        @Override
        public final boolean equals(Object that)
        {
            boolean equals;

            if (this == that)
            {
                equals = true;
            }
            else if (!(that instanceof ConnectionKey))
            {
                equals = false;
            }
            else
            {
                ConnectionKey thatKey = (ConnectionKey)that;
                // Two keys match only when action, package, component and user id all match, with
                // nulls treated as equal.
                equals = Objects.equal(action, thatKey.action) && Objects.equal(packageName, thatKey.packageName) && Objects.equal(component, thatKey.component) && userId == thatKey.userId;
            }

            return equals;
        }

        /**
         * Hash code for this object.
         */
        @Override
        public final int hashCode()
        {
            return Objects.hashAll(action, packageName, component, userId);
        }

        /**
         * Returns the String representation.
         *
         * @return The String representation.
         */
        @Override
        public final String toString()
        {
            // Keys built by the shown constructor always have an action, so the component branch
            // is not reached for them.
            return action == null ? component.flattenToString() : action;
        }

        private final String action;
        private final String packageName;
        private final ComponentName component;
        private final int userId;

        public ConnectionKey(String action, String packageName, int userId)
        {
            // Action and package must be non-empty, otherwise IllegalArgumentException is thrown;
            // the component is always null for keys built this way.
            this.action = Preconditions.checkNotEmpty(action);
            this.packageName = Preconditions.checkNotEmpty(packageName);
            component = null;
            this.userId = userId;
        }

    }

    public final void unbind(String action, String packageName, int userId, ServiceConnection connection, String logicString)
    {
        // A fresh key is built for each call, so matching an earlier bind depends on equals and
        // hashCode, not on identity.
        doUnbind(new ConnectionKey(action, packageName, userId), connection, logicString);
    }

    protected abstract boolean doBind(ConnectionKey nodeId, ServiceConnection connection, String logicString);

    protected abstract void doUnbind(ConnectionKey nodeId, ServiceConnection connection, String logicString);
}
