package io.realm.exceptions;

/** Stand-in for Realm's runtime exception (the engine is native and not served). */
public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
