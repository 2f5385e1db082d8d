/*
 * Checked exception carrying a public numeric code, a message and a list of error strings.
 */
package com.talvenia.selravio.client.entities;

import java.util.List;

public class Error extends Exception {
    public int code;
    public String message;
    public List<String> errors;

    public Error() { }

    public Error(String message) {
        this.message = message;
    }
}
