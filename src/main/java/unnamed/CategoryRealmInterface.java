/*
 * Declares realmGet$ and realmSet$ accessor pairs for a category record: string id, identifier and
 * name, an int uiOrder, and createdAt and updatedAt held as Date.
 */
package unnamed;

import java.util.Date;

public interface CategoryRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$uiOrder();
    public void realmSet$uiOrder(int value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
}
