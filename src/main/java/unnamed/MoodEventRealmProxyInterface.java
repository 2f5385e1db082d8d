/*
 * Declares a getter and setter pair for each of the four persisted fields, which lets the copy
 * code read and write managed proxies and plain MoodEvent objects alike.
 */
package unnamed;

public interface MoodEventRealmProxyInterface {
    public String realmGet$typeMod();
    public void realmSet$typeMod(String value);
    public String realmGet$typeBanner();
    public void realmSet$typeBanner(String value);
    public java.util.Date realmGet$date();
    public void realmSet$date(java.util.Date value);
    public int realmGet$versionCode();
    public void realmSet$versionCode(int value);
}
