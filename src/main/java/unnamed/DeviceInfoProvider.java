/*
 * Builds a JSON string that describes the local device. It holds one system property, the Android
 * release and SDK level, and Build identifiers such as device, model, brand, manufacturer, serial,
 * user and host, plus one fixed value. Its keys are read from NativeBridge strings.
 */
package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeBridge;

/**
 * Internal helper class to retrieve information about the current device.
 * 
 */
public class DeviceInfoProvider {

    /**
     * Create a JSON representation with information about the local Android
     * device.
     * 
     * @return a json representation for the current device.
     */
    public static String getDeviceInfoJson() {
        try {
            JSONObject info = new JSONObject();
            info.put(NativeBridge.getString(12196), System.getProperty(NativeBridge.getString(12197)));
            info.put(NativeBridge.getString(12198), Build.VERSION.RELEASE);
            // SDK_INT is stored as a JSON number, while the other Build values are stored as
            // strings.
            info.put(NativeBridge.getString(12199), Build.VERSION.SDK_INT);
            info.put(NativeBridge.getString(12200), Build.DEVICE);
            info.put(NativeBridge.getString(12201), Build.MODEL);
            info.put(NativeBridge.getString(12202), Build.PRODUCT);
            info.put(NativeBridge.getString(12203), Build.BRAND);
            info.put(NativeBridge.getString(12204), Build.DISPLAY);
            // The value of this entry is a fixed NativeBridge string, not a property of the
            // device.
            info.put(NativeBridge.getString(12205), NativeBridge.getString(12206));
            info.put(NativeBridge.getString(12207), Build.HARDWARE);
            info.put(NativeBridge.getString(12208), Build.ID);
            info.put(NativeBridge.getString(12209), Build.MANUFACTURER);
            info.put(NativeBridge.getString(12210), Build.SERIAL);
            info.put(NativeBridge.getString(12211), Build.USER);
            info.put(NativeBridge.getString(12212), Build.HOST);
            return info.toString();
        } catch (JSONException ex) {
            // A JSONException is rethrown as an unchecked RuntimeException, so callers do not have
            // to handle a checked exception.
            throw new RuntimeException(ex);
        }
    }
}
