/*
 * Checked exception that declares its own private message field, separate from the one Throwable
 * keeps.
 */
package com.talvenia.selravio.client.error;

public class U2FException extends Exception {

    private String message;
}
