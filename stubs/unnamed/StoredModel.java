package unnamed;

/** Stand-in: Realm's RealmObject under the name that a model extends (see RealmObject). */
public abstract class StoredModel extends RealmObjectUtils {
}
