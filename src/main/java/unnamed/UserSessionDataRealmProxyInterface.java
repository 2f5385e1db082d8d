/*
 * Accessors for the string user id and three boolean flags. The proxy's copy and update code casts
 * both source and target models to this type to read and write fields.
 */
package unnamed;

public interface UserSessionDataRealmProxyInterface {
    public boolean realmGet$allRewardsDownloaded();
    public void realmSet$allRewardsDownloaded(boolean value);
    public boolean realmGet$festgeldViewDownloaded();
    public void realmSet$festgeldViewDownloaded(boolean value);
    public String realmGet$idUser();
    public void realmSet$idUser(String value);
    public boolean realmGet$weltinvestViewDownloaded();
    public void realmSet$weltinvestViewDownloaded(boolean value);
}
