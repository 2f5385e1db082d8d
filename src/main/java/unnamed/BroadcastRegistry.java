package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Gateway for SMS broadcast handling and the runtime permission checks that go with it; concrete
 * plugins supply the behaviour.
 */
public abstract class BroadcastRegistry extends PluginFactory {
    /**
     * Marker interface with no methods; each implementation decides what configuration
     * createReceiver needs.
     */
    public interface ReceiverConfig {
    }
    /**
     * Returns the intent filter
     * @return the intent filter
     */
    public abstract IntentFilter createIntentFilter();


    /**
     * Creates a broadcast receiver
     * @param config broadcast receiver config
     * @return broadcast receiver
     */
    public abstract BroadcastReceiver createReceiver(ReceiverConfig config);
    /**
     * Returns true if receiver has been registered.
     * @return whether the receiver is registered
     */
    public abstract boolean isRegistered();

    /**
     * This method registers the receiver
     * @param broadcastAction the action we want to match
     * @param eventCode the code to match
     * @param jsObjectAsString the object as string
     * @param smsReceivedCallbackFunction the callback function name
     * @param jsonSmsResultCallback the result callback
     */
    public abstract void registerReceiver(String broadcastAction, String eventCode, String jsObjectAsString, String smsReceivedCallbackFunction, ApiCallbacks.ResultCallback<Boolean> jsonSmsResultCallback);


    /**
     * Requests permission
     *
     * @param permission        permission
     * @param permissionRequest tag
     * @param resultCallback    result callback
     */
    public abstract void requestPermission(String permission, String permissionRequest, ApiCallbacks.ResultCallback<Boolean> resultCallback);


    /**
     * Checks if given permission is granted
     *
     * @param permission     permission
     * @param resultCallback result callback
     */
    public abstract void checkPermission(String permission, ApiCallbacks.ResultCallback<Boolean> resultCallback);


    /**
     * Handles permissions request result
     *
     * @param resultCallback permission request callback which is called with handled result
     * @param context        context
     */
    public abstract void handlePermissionResult(ApiCallbacks.ResultCallback<Boolean> resultCallback, Context context);
}
