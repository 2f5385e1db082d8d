/*
 * Gson model for one resource returned by an IBAN check, with an id, a type and an attributes
 * object; it implements AccountItem so it can sit in ResultIbanCheck's list.
 */
package com.talvenia.selravio.data.models.transfer;

import com.talvenia.selravio.data.entities.transfer.IbanAttributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.AccountItem;

public class IbanCheck implements AccountItem
{

    private IbanAttributes attributes;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    public IbanAttributes getAttributes()
    {
        return attributes;
    }

    public String getId()
    {
        return id;
    }

    @Override
    public String getResourceType()
    {
        return type;
    }

    public String getType()
    {
        return type;
    }

    public void setAttributes(IbanAttributes attributes)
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
