/*
 * Checked exception holding an error code, message and error strings in its own public fields.
 */
package com.talvenia.selravio.data.models;

import java.util.List;

public class Error extends java.lang.Exception
{
    public int code;
    public String message;
    public List<String> errors;
    
    public Error() {
    }

    public Error(String message){
        this.message = message;
    }

}
