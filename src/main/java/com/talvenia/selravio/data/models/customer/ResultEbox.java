/*
 * Implements ListResult by returning its EboxMessage list from data; setData takes a raw List, so
 * element types go unchecked.
 */
package com.talvenia.selravio.data.models.customer;

import java.util.List;

import unnamed.ListResult;

public class ResultEbox implements ListResult {

    public List<EboxMessage> data;

    @Override
    public List<EboxMessage> getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }
}
