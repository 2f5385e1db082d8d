// Stand-in for firebase-iid's request failure of its Play services messenger client (obfuscated name;
// firebase-iid is not served at a version whose names fit): an exception with the failure's code.
package com.google.firebase.iid;

public final class zzal extends Exception {
    private final int code;

    public zzal(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The failure's code; 4 is a request that the service does not support. */
    public int getErrorCode() {
        return code;
    }
}
