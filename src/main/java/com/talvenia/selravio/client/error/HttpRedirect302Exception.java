/*
 * Checked exception that holds a private code string and a private state string.
 */
package com.talvenia.selravio.client.error;

public class HttpRedirect302Exception extends Exception {

    private  String code;
    private String state ;
}
