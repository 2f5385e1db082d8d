/*
 * Gson model for one transfer resource in a response: id, type and a TransferAttributes object. As
 * an AccountItem it can appear in the same list as IbanCheck.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.SerializedName;

import unnamed.AccountItem;

public class Transfer implements AccountItem
{
    @SerializedName("attributes")
    private TransferAttributes attributes;

    @SerializedName("id")

    private String id;

    @SerializedName("type")

    private String type;

    public TransferAttributes getAttributes()
    {
        return attributes;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Returns the same value as getType, through the AccountItem interface.
     */
    @Override
    public String getResourceType()
    {
        return type;
    }

    public String getType()
    {
        return type;
    }

    public void setAttributes(TransferAttributes attributes)
    {
        this.attributes = attributes;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
