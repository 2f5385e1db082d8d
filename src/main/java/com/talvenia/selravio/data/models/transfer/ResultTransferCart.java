package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The transfers waiting in the cart. */
public class ResultTransferCart {
    /**
     * Null, not an empty list, when the answer has no "data" key.
     */
    @SerializedName("data")
    private List<Transfer> data;

    public List<Transfer> getData() {
        return data;
    }
}
