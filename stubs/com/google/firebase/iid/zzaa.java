// Stand-in for firebase-iid's failure to read a stored instance registration (obfuscated name;
// firebase-iid is not served at a version whose names fit).
package com.google.firebase.iid;

public final class zzaa extends Exception {
    public zzaa(Exception cause) {
        super(cause);
    }
}
