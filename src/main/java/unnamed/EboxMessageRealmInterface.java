/*
 * Declares realmGet$/realmSet$ String accessor pairs for eight message properties;
 * EboxMessageRealmProxy implements them over table columns, and its copy helpers cast objects to
 * this type.
 */
package unnamed;

public interface EboxMessageRealmInterface {
    String realmGet$archived_at();
    void realmSet$archived_at(String value);

    String realmGet$category();
    void realmSet$category(String value);

    String realmGet$created_at();
    void realmSet$created_at(String value);

    String realmGet$id();
    void realmSet$id(String value);

    String realmGet$opened_at();
    void realmSet$opened_at(String value);

    String realmGet$subject();
    void realmSet$subject(String value);

    String realmGet$type();
    void realmSet$type(String value);

    String realmGet$updated_at();
    void realmSet$updated_at(String value);
}
