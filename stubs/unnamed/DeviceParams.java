// Stand-in for the analytics library's device field set of a hit, flattened into package unnamed under this name
// (the library is not served): the values one hit carries, as its callers set and read them.
package unnamed;

import android.os.Build;

import java.util.Locale;

public class DeviceParams extends HitParams<DeviceParams> {
    private String manufacturer;
    private String model;
    private String osVersion;
    private String locale;

    /** This device's maker, model, Android version and language. */
    static DeviceParams current() {
        DeviceParams params = new DeviceParams();
        params.manufacturer = Build.MANUFACTURER;
        params.model = Build.MODEL;
        params.osVersion = Build.VERSION.RELEASE;
        params.locale = ConfigUtil.formatLocale(Locale.getDefault());
        return params;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getLocale() {
        return locale;
    }

    @Override
    public void mergeInto(DeviceParams target) {
        if (isSet(manufacturer)) {
            target.manufacturer = manufacturer;
        }
        if (isSet(model)) {
            target.model = model;
        }
        if (isSet(osVersion)) {
            target.osVersion = osVersion;
        }
        if (isSet(locale)) {
            target.locale = locale;
        }
    }
}
