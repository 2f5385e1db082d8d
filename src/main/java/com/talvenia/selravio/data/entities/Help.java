package com.talvenia.selravio.data.entities;

import java.io.Serializable;

/**
 * Serializable holder for help information: toolbar title, text resource and its format arguments.
 */
public class Help implements Serializable {

    private final String titleToolbar;
    /**
     * Resource id of the text, formatted with args; args may be null if the caller passes null.
     */
    private final int text;
    /**
     * The array is stored by reference, so later changes by the caller show through getArgs.
     */
    private final Object[] args;

    public Help(String titleToolbar, int text, Object[] args) {
        this.titleToolbar = titleToolbar;
        this.text = text;
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }

    public int getText() {
        return text;
    }

    public String getTitleToolbar() {
        return titleToolbar;
    }
}
