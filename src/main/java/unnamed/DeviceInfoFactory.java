/*
 * Builds a fresh DeviceInfo on each call to createDeviceInfo, filling its five string fields from
 * android.os.Build and from strings fetched by number from NativeBridge. The platform is taken
 * from NativeBridge alone; the other four each join a Build value with NativeBridge strings.
 * DeviceInfo itself is a plain holder of getters and setters with no checks.
 */
package unnamed;

import android.os.Build;

import app.strings.NativeBridge;

/**
 * Snapshot of platform, OS release, SDK level, manufacturer and model.
 */
public class DeviceInfoFactory {

    public DeviceInfo createDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        // Uses no Build value; the platform string comes entirely from NativeBridge.
        deviceInfo.setPlatform(NativeBridge.getString(13370));
        // Each Build value is wrapped between fixed prefix and suffix strings, not stored raw.
        deviceInfo.setRelease(NativeBridge.getString(13371) + Build.VERSION.RELEASE + NativeBridge.getString(13372));
        // SDK_INT is an int, so concatenation writes it as decimal text, e.g. 30 becomes "30"
        // between the two strings.
        deviceInfo.setSdkVersion(NativeBridge.getString(13373) + Build.VERSION.SDK_INT + NativeBridge.getString(13374));
        deviceInfo.setManufacturer(NativeBridge.getString(13375) + Build.MANUFACTURER + NativeBridge.getString(13376));
        deviceInfo.setModel(NativeBridge.getString(13377) + Build.MODEL + NativeBridge.getString(13378));
        // A new object each call, so callers may change it without affecting later results.
        return deviceInfo;
    }

    /**
     * Inner (non-static) class, so an instance needs an enclosing DeviceInfoFactory.
     */
    public class DeviceInfo {
        private String platform;
        private String release;
        private String sdkVersion;
        private String manufacturer;
        private String model;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getRelease() {
            return release;
        }

        public void setRelease(String release) {
            this.release = release;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public void setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

    }


}
