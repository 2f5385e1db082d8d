/*
 * Static helpers around the NMAppTracker singleton configure it from a classpath resource, start
 * and end sessions, send process actions, flush pending data and set custom default parameters.
 * Every helper goes through NMAppTracker.getInstance(), so they all act on that one tracker's
 * state. Starting a session also sets custom02 to the Android SDK level and custom03 to an app
 * status string. trackCustomerHash and trackCustomerFromProfile set custom01 to a hex hash of a
 * mobile number with a suffix appended. NativeBridge supplies the resource name, log tags, message
 * pieces and that suffix by numeric id.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.customer.Customer;

import de.briritra.tracker.NMAppAction;
import de.briritra.tracker.NMAppResult;
import de.briritra.tracker.NMAppTracker;
import de.briritra.tracker.cfg.NMAppConfig;
import de.briritra.tracker.param.NMAppParameters;
import de.briritra.tracker.param.NMAppProcess;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import app.strings.NativeBridge;

import util.crypto.Hash;

public class AnalyticsTracker {

    public static void flushTracker(){
        NMAppTracker.getInstance().flush(false);
    }

    public static void configureTracker(Context context) throws IOException {
        // getResourceAsStream returns null when the resource is absent; in that case the tracker
        // is left unconfigured and nothing is thrown.
        InputStream in = context.getClassLoader().getResourceAsStream(NativeBridge.getString(14024));

        if (in != null) {
            // InputStreamReader without a charset decodes the config with the platform default
            // charset.
            Reader reader = new InputStreamReader(in);
            NMAppConfig cfg = new NMAppConfig(reader);
            NMAppTracker.getInstance().configure(cfg);

            // Closing the reader also closes the wrapped InputStream, so no separate close of in
            // is needed.
            reader.close();
        }
    }

    public static void trackAction(Context context, String id, NMAppProcess process, String processState, String processstateID, int value, boolean withLocation) {
        NMAppAction action = NMAppTracker.getInstance().createAction(context, id);

        action.setProcess(process, processState, processstateID, value, withLocation);

        // The NMAppResult from sendAction is only written to the debug log; callers get nothing
        // back.
        NMAppResult result = NMAppTracker.getInstance().sendAction(action);
        String message = NativeBridge.getString(14025) + processState + NativeBridge.getString(14026) + processstateID + NativeBridge.getString(14027) + value + NativeBridge.getString(14028) + result.toString();

        LogcatLogger.debug(NativeBridge.getString(14029), message);
    }

    public static void trackCustomerHash(String mobile) {
        // A null mobile is ignored without any log entry.
        if (mobile != null) {
            String custHash = toHexHash(mobile);
            // When hashing yields null, an error is logged and custom01 keeps its previous value.
            if (custHash != null) {
                NMAppTracker.getInstance().getDefaultParameters().addCustom01(custHash);
                String loggerMessage = NativeBridge.getString(14030) + NativeBridge.getString(14031) + custHash + NativeBridge.getString(14032);
                LogcatLogger.debug(NativeBridge.getString(14033), loggerMessage);
            } else {
                LogcatLogger.error(NativeBridge.getString(14034), NativeBridge.getString(14035));
            }
        }
    }

    private static String toHexHash(String data) {
        String hexValue = null;

        // The NativeBridge suffix is appended before hashing, so the result differs from a hash of
        // the bare number.
        data = data + NativeBridge.getString(14036);
        // getBytes() without a charset uses the platform default encoding, so the hash depends on
        // that encoding for non-ASCII input.
        byte[] dataBytes = data.getBytes();
        if (dataBytes != null) {
            byte[] hash =  Hash.digest(new byte[][]{ dataBytes });
            if (hash != null) {
                StringBuffer hexString = new StringBuffer();
                for (int i = 0; i < hash.length; i++) {
                    // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                    // giving exactly two digits per byte: byte 0x0A gives 266, then "10a", then
                    // "0a"; byte -1 gives 511, then "1ff", then "ff". The result is twice as long
                    // as the hash.
                    hexString.append(Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1));
                }
                hexValue = hexString.toString();
            }
        }

        return hexValue;
    }

    public static void trackCustomerFromProfile() {
        // A new CustomerController is created on each call and asked for the current customer; its
        // mobile number goes through trackCustomerHash, so a null number changes nothing.
        CustomerController customerController = new CustomerController();
        Customer customer = customerController.getCustomer();
        String mobile = customer.getAdr_mobile();
        trackCustomerHash(mobile);
    }

    public static void startTrackingSession(Context context){
        NMAppTracker.getInstance().startSession(context, false);
        // Custom parameters are set right after startSession, so each session start refreshes
        // custom02 and custom03 on the default parameters.
        setCustomParameters();
    }

    private static String getSdkVersion() {
        // String concatenation turns the int level into text, so level 28 becomes "28".
        return Build.VERSION.SDK_INT + "";
    }

    public static void endTrackingSession(Context context){
        NMAppTracker.getInstance().endSession(context, false);
    }

    private static String buildStatusString() {
        StringBuilder appStatus = new StringBuilder();

        String version = NativeBridge.getString(14037);
        // If the first NativeBridge string starts with the second, a third string without its
        // first character is used. Otherwise a fourth string is used.
        if (version.startsWith(NativeBridge.getString(14038))) {
            version = NativeBridge.getString(14039).substring(1);
        } else {
            version = NativeBridge.getString(14041);
        }

        appStatus.append(version);

        // The appended suffix depends on MyApplication.isProduction(), so custom03 differs between
        // production and other builds.
        if (MyApplication.isProduction()) {
            appStatus.append(NativeBridge.getString(14040));
        } else {
            appStatus.append(NativeBridge.getString(14042));
        }

        return appStatus.toString();
    }

    private static void setCustomParameters() {
        NMAppParameters param = NMAppTracker.getInstance().getDefaultParameters();
        param.addCustom02(AnalyticsTracker.getSdkVersion());
        param.addCustom03(AnalyticsTracker.buildStatusString());
    }
}
