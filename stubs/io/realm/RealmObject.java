package io.realm;

/** Stand-in: Realm's RealmObject under its library name, which some models extend (see unnamed.RealmObject). */
public abstract class RealmObject extends unnamed.RealmObject {
}
