/*
 * Declares getter and setter pairs for id, numOpenApp, date and versionApp, which
 * OpenAppTimeRealmProxy implements on a row and casts to in its copy methods.
 */
package unnamed;

import java.util.Date;

/**
 * Interface that all proxies implementing {@link OpenAppTime} must
 * implement.
 */
public interface OpenAppTimeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$numOpenApp();
    public void realmSet$numOpenApp(int value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public int realmGet$versionApp();
    public void realmSet$versionApp(int value);
}
