/*
 * Holds a list of ShortTermLoan objects that Gson reads from the JSON key data. The list stays
 * null when that key is absent.
 */
package com.talvenia.selravio.data.models.products.loans;

import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;

import java.util.ArrayList;

public class ResultShortTermLoans {

    public ArrayList<ShortTermLoan> data;

    public ArrayList<ShortTermLoan> getData() {
        return data;
    }

    public void setData(ArrayList<ShortTermLoan> data) {
        this.data = data;
    }
}
