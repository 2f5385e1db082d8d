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
        // Base64.DEFAULT adds a line break at the end and wraps long output, and getBytes uses the
        // platform charset.
        return Base64.encodeToString((uid + ":" + passwd).getBytes(), Base64.DEFAULT);
    }

    @Override
    public String toString() {
        return "BasicAuth{" +
                "uid='" + uid + '\'' +
                ", passwd='" + passwd + '\'' +
                '}';
    }
}
