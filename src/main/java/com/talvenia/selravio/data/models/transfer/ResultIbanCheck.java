/*
 * Gson wrapper for the top-level data array of an IBAN check response.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.AccountItem;

public class ResultIbanCheck
{
    @SerializedName("data")
    @Expose
    private List<AccountItem> data = null;

    public List<AccountItem> getData()
    {
        return data;
    }

    public void setData(List<AccountItem> data)
    {
        this.data = data;
    }
}
