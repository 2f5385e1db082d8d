package unnamed;

/** Stand-in: Realm's RealmObject under the flattened name that some models and stores use. */
public abstract class coy extends RealmObject {
}
