package unnamed;

/** Stand-in: Realm's RealmObject under its own name (see coy). */
public abstract class RealmObject extends coy {
}
