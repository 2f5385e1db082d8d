/*
 * Holder for parsed XML config values; logEvel and optOut stay -1 until a value arrives.
 */
package unnamed;

public final class ConfigData implements XmlConfigModel {
    public String appName;
    public String appVersion;
    public String installerPackage;
    public int logLevel;
    public int optOut;

    public ConfigData() {
        logLevel = -1;
        optOut = -1;
    }
}
