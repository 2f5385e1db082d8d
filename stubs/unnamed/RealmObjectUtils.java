package unnamed;

/** Stand-in: Realm's RealmObject under the name that most models extend. */
public abstract class RealmObjectUtils extends RealmObject {
}
