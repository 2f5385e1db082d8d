package unnamed;

/** Stand-in for Realm's marker of stored model classes (io.realm.RealmModel, flattened here; the engine is not served). */
public interface RealmModel {
}
