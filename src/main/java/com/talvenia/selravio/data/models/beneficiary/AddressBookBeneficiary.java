/*
 * Beneficiary resource that Gson reads from the id, type and attributes keys and exposes through
 * AccountItem accessors.
 */
package com.talvenia.selravio.data.models.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.AccountItem;

public class AddressBookBeneficiary implements AccountItem
{
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Unlike id and type, attributes has no Expose, so a Gson built to require Expose skips it in
     * both directions.
     */
    @SerializedName("attributes")
    private AddressBookBeneficiaryAttributes attributes;

    public AddressBookBeneficiaryAttributes getAttributes()
    {
        return attributes;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Returns the same type field as getType.
     */
    public String getResourceType()
    {
        return type;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(AddressBookBeneficiaryAttributes attributes)
    {
        this.attributes = attributes;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
