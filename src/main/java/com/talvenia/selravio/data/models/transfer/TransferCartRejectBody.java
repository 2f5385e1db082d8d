package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The transfers of the cart to reject, by id. */
public class TransferCartRejectBody {
    /**
     * Holds transfer ids as Strings under "data". If it is never set, the list stays null and Gson
     * omits it by default.
     */
    @SerializedName("data")
    private List<String> data;

    public void setData(List<String> data) {
        this.data = data;
    }
}
