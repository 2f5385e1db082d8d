/*
 * Checked exception whose public fields carry a message, a list of error strings and a numeric
 * code, and whose one-argument constructor sets only message.
 */
package com.talvenia.selravio.client.error.model;

import java.util.List;

public class Error extends Exception{

    public String message;
    public List<String> errors;
    public int code;

    public Error(){

    }

    public Error(String message){
        this.message = message;
    }
}
