/*
 * Outer Gson wrapper of a transfer cart response: data holds a TransferCartData, whose attributes
 * hold a TransferCartAttributes with the GenericTransfer payload, giving the JSON path
 * data.attributes.payload.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferCart
{

    @SerializedName("data")
    @Expose
    private TransferCartData data;

    public TransferCartData getData()
    {
        return data;
    }

    public void setData(TransferCartData data)
    {
        this.data = data;
    }
}
