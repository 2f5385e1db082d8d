/*
 * Middle layer between TransferCart and TransferCartAttributes. It holds only the attributes
 * object, so any id or type keys beside it in the JSON are dropped on reading.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferCartData
{

    @SerializedName("attributes")
    @Expose
    private TransferCartAttributes attributes;

    public TransferCartAttributes getAttributes()
    {
        return attributes;
    }

    public void setAttributes(TransferCartAttributes attributes)
    {
        this.attributes = attributes;
    }

}
