package com.talvenia.selravio.data.models;

public abstract class ResultCollection
{

    public Paging collection;

    /**
     * This is java.lang.Error, not the Error model in this package.
     */
    public java.lang.Error error;
}
