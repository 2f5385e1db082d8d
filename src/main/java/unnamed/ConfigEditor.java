/*
 * Receives typed key/value callbacks from an XML config parser and copies recognised keys into one
 * ConfigData, which build returns as the same live instance. Each put method compares the key with
 * strings fetched from NativeBridge. An unmatched key is logged as a warning and otherwise
 * ignored. String elements are dropped entirely, so only ints, booleans and attributes can set
 * fields.
 */
package unnamed;

import app.strings.NativeBridge;

final class ConfigEditor implements XmlConfigListener {
    private final ConfigData config;
    private final AppComponents host;

    public ConfigEditor(AppComponents host) {
        this.host = host;
        this.config = new ConfigData();
    }

    @Override
    public final XmlConfigModel build() {
        return config;
    }

    @Override
    public final void putInt(String key, int value) {
        if (NativeBridge.getString(15823).equals(key)) {
            config.logLevel = value;
        } else {
            host.getLogger().warn(NativeBridge.getString(15824), key);
        }
    }

    @Override
    public final void putString(String key, String value) {
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        if (NativeBridge.getString(15825).equals(key)) {
            // Stored as 1 or 0 so the -1 default in ConfigData still marks a key that was never
            // read.
            config.optOut = value ? 1 : 0;
        } else {
            host.getLogger().warn(NativeBridge.getString(15826), key);
        }
    }

    @Override
    public final void putAttribute(String key, String value) {
        if (NativeBridge.getString(15827).equals(key)) {
            config.appName = value;
        } else if (NativeBridge.getString(15828).equals(key)) {
            config.appVersion = value;
        } else if (NativeBridge.getString(15829).equals(key)) {
            config.installerPackage = value;
        } else {
            host.getLogger().warn(NativeBridge.getString(15830), key);
        }
    }
}
