/*
 * Holds a parsed list of SepaStandingOrder in data and hands it out through the ListResult getData
 * method.
 */
package com.talvenia.selravio.data.models.standingorders;

import java.util.List;

import unnamed.ListResult;

public class ResultSepaStandingOrders implements ListResult{
    @Override
    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    public List<SepaStandingOrder> data;
}
