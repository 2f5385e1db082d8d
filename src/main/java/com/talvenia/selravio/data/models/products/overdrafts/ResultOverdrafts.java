/*
 * Wraps a response whose data list holds overdrafts and exposes that list through the ListResult
 * getData method.
 */
package com.talvenia.selravio.data.models.products.overdrafts;

import java.util.List;

import unnamed.ListResult;

/**
 * List of all Overdrafts
 */
public class ResultOverdrafts implements ListResult {

    public List<Overdraft> data;

    @Override
    public List<Overdraft> getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }
}
