package io.realm;

/** Stand-in for Realm's column types (the engine is native and not served): the types the proxies declare. */
public enum RealmFieldType {
    /**
     * Realm's RealmFieldType has more values than this stub, such as BINARY and LINKING_OBJECTS.
     */
    INTEGER, BOOLEAN, STRING, DATE, FLOAT, DOUBLE, OBJECT, LIST
}
