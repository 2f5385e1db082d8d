package com.talvenia.selravio.data.models;

public abstract class ResultCollection
{

    public Paging collection;

    /**
     * The Error model in this package, so code, message and errors are kept.
     */
    public Error error;
}
