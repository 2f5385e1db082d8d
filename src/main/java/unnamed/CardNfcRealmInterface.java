/*
 * Declares the read and write accessors for seven CardNfc fields, one realmGet$/realmSet$ pair
 * each. CardNfcRealmProxy implements it, and its copy helpers cast both source and target to this
 * type to move values field by field.
 */
package unnamed;

import java.util.Date;

public interface CardNfcRealmInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Date realmGet$registeredAt();
    public void realmSet$registeredAt(Date value);
    public Date realmGet$removedAt();
    public void realmSet$removedAt(Date value);
    public Integer realmGet$masterCardId();
    public void realmSet$masterCardId(Integer value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
}
