/*
 * Wraps one List of ShortTermLoan read from the JSON key data, and exposes it through the
 * ListResult getData() method. The list is null when that key is absent.
 */
package com.talvenia.selravio.data.models.products.loans;

import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;

import java.util.List;

import unnamed.ListResult;

public class ResultShortTermLoansNew implements ListResult{

    public List<ShortTermLoan> data;

    @Override
    public List<ShortTermLoan> getData() {
        return data;
    }

    public void setData(List<ShortTermLoan> data) {
        this.data = data;
    }
}
