package unnamed;

/** Stand-in: Realm's RealmObject under the name that some models extend (see RealmObject). */
public abstract class RealmEntity extends RealmObject {
}
