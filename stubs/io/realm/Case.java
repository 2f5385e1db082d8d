package io.realm;

/** Stand-in for Realm's string-comparison mode (the engine is native and not served). */
public enum Case {
    /**
     * Only INSENSITIVE is defined in this stub; Realm's Case also has SENSITIVE.
     */
    INSENSITIVE
}
