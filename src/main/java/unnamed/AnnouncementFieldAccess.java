/*
 * Declares paired realmGet$/realmSet$ accessors for the eleven fields of an announcement record,
 * so callers can read and write them through this interface whatever class stores them.
 */
package unnamed;

public interface AnnouncementFieldAccess {
    /**
     * id is a boxed Integer and so may be null, unlike the three primitive boolean flags below.
     */
    void realmSet$id(Integer id);
    Integer realmGet$id();
    void realmSet$title(String title);
    String realmGet$title();
    void realmSet$body(String body);
    String realmGet$body();
    void realmSet$expirationDate(String expiration_date);
    String realmGet$expirationDate();
    void realmSet$linkExternal(boolean link_external);
    boolean realmGet$linkExternal();
    void realmSet$linkUrl(String link_url);
    String realmGet$linkUrl();
    void realmSet$platform(String platform);
    String realmGet$platform();
    void realmSet$active(boolean active);
    boolean realmGet$active();
    void realmSet$backgroundImageUrl(String background_image_url);
    String realmGet$backgroundImageUrl();
    void realmSet$description(String description);
    String realmGet$description();
    void realmSet$isClosed(boolean is_closed);
    boolean realmGet$isClosed();
}
