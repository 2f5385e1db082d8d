package io.realm;

/** Stand-in for Realm's sort order (the engine is native and not served). */
public enum Sort {
    ASCENDING, DESCENDING
}
