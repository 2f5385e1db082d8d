package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Iterator;
import java.util.Set;

import app.strings.NativeBridge;

/**
 * A client for an API that is backed by a connection to a remote service.
 * 
 * @param <T>
 *            the type of the interface specific to the API.
 */
public abstract class ServiceClient<T extends IInterface> extends BaseServiceClient<T> implements Api.Client
{
    private final Account account;
    private final Set<Scope> scopes;
    private final ClientSettings clientSettings;

    /**
     * @param context
     *            The {@link Context} to connect with.
     * @param callbackLooper
     *            The {@link Looper} to dispatch callbacks on. Usually obtained
     *            with
     *            {@link Looper#getMainLooper() Looper.getMainLooper()}.
     * @param clientId
     *            An integer to identify which API we are connecting to under
     *            the hood.
     * @param clientSettings
     *            Information on the client that is used to set up the service.
     *            For example, the account.
     * @param connectionCallbacks
     *            Callbacks to notify when the connection state changes.
     * @param connectionFailedListener
     *            Listener to notify if we run into connection failures.
     */
    protected ServiceClient(Context context, Looper callbackLooper, int clientId, ClientSettings clientSettings, ClientBase.ConnectionCallbacks connectionCallbacks, ClientBase.OnConnectionFailedListener connectionFailedListener)
    {
        // Both callbacks are checked for null here, so this constructor never passes a null
        // listener to the adapters.
        this(context, callbackLooper, ConnectionManager.getInstance(context), DefaultAvailabilityChecker.getInstance(), clientId, clientSettings, Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(connectionFailedListener));
    }

    /**
     * @param context
     *            The {@link Context} to connect with.
     * @param callbackLooper
     *            The {@link Looper} to dispatch callbacks on. Usually obtained
     *            with
     *            {@link Looper#getMainLooper() Looper.getMainLooper()}.
     * @param connectionManager
     *            A method of connecting up the service.
     * @param apiAvailability
     *            The {@link DefaultAvailabilityChecker} that can be used to check for
     *            Google Play services APK availability.
     * @param clientId
     *            An integer to identify which API we are connecting to under
     *            the hood.
     * @param clientSettings
     *            Information on the client that is used to set up the service.
     *            For example, the account.
     * @param connectionCallbacks
     *            Callbacks to notify when the connection state changes.
     * @param connectionFailedListener
     *            Listener to notify if we run into connection failures.
     */
    protected ServiceClient(Context context, Looper callbackLooper, ConnectionManager connectionManager, DefaultAvailabilityChecker apiAvailability, int clientId, ClientSettings clientSettings, ClientBase.ConnectionCallbacks connectionCallbacks, ClientBase.OnConnectionFailedListener connectionFailedListener)
    {
        // The wrapped callbacks can be null only when the other constructor is called directly
        // with null listeners.
        super(context, callbackLooper, connectionManager, apiAvailability, clientId, wrapConnectionCallbacks(connectionCallbacks), wrapConnectionFailedListener(connectionFailedListener), clientSettings.getClientInfo());

        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        this.scopes = validateScopes(clientSettings.getRequestedScopes());
    }

    private static BaseServiceClient.ConnectionCallbacks wrapConnectionCallbacks(ClientBase.ConnectionCallbacks callbacks)
    {
        return callbacks == null ? null : new ConnectionCallbacksAdapter(callbacks);
    }

    private static BaseServiceClient.ConnectionFailedListener wrapConnectionFailedListener(ClientBase.OnConnectionFailedListener listener)
    {
        return listener == null ? null : new ConnectionFailedAdapter(listener);
    }

    /**
     * A subclass may narrow the requested scopes but must never add any; a scope that was not
     * requested throws IllegalStateException.
     */
    private final Set<Scope> validateScopes(Set<Scope> scopes)
    {
        Set<Scope> validatedScopes = filterScopes(scopes);
        // This runs from the constructor, so an overridden filterScopes runs before the subclass's
        // own fields are initialised.
        Iterator iterator = validatedScopes.iterator();

        while (iterator.hasNext())
        {
            if (!scopes.contains((Scope) iterator.next()))
            {
                throw new IllegalStateException(NativeBridge.lookupString(3292));
            }
        }

        return validatedScopes;
    }

    /**
     * Allows subclasses to filter down the scopes.
     *
     * @param scopes
     */
    protected Set<Scope> filterScopes(Set<Scope> scopes)
    {
        return scopes;
    }

    @Override
    public int getMinApkVersion()
    {
        return super.getMinApkVersion();
    }

    @Override
    public final Account getAccount()
    {
        return account;
    }

    @Override
    protected final Set<Scope> getScopes()
    {
        return scopes;
    }
}
