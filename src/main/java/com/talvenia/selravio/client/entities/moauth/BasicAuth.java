package com.talvenia.selravio.client.entities.moauth;

import android.util.Base64;

/**
 * Holds a user id and password for HTTP Basic authentication.
 */
public class BasicAuth {
    private String uid, passwd;

    public BasicAuth(String uid, String passwd) {
        this.uid = uid;
        this.passwd = passwd;
    }

    public String toBase64() {
        // Base64.NO_WRAP keeps the output on one line without a trailing line break, and getBytes uses the
        // platform charset.
        return Base64.encodeToString((uid + ":" + passwd).getBytes(), Base64.NO_WRAP);
    }

    @Override
    public String toString() {
        return "BasicAuth{" +
                "uid='" + uid + '\'' +
                ", passwd='" + passwd + '\'' +
                '}';
    }
}
