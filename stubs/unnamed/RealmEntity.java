package unnamed;

/** Stand-in: Realm's RealmObject under the name that some models extend (see coy). */
public abstract class RealmEntity extends coy {
}
