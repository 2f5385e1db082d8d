/*
 * Declares paired getter and setter accessors for ten invitation fields: six strings and four
 * dates. InvitationRealmProxy implements it. Its copy, update and detached-copy routines cast both
 * source and target objects to this interface so they can move each field across.
 */
package unnamed;

import java.util.Date;

public interface InvitationRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$invitationType();
    public void realmSet$invitationType(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public Date realmGet$expiresAt();
    public void realmSet$expiresAt(Date value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public Date realmGet$activatedAt();
    public void realmSet$activatedAt(Date value);
}
