/*
 * Gson model for the beneficiary object of a transfer: bank, contact, routing details and a
 * routing type string, all under snake_case keys. GenericTransfer holds one, and the routing
 * details are typed as the empty RoutingInfo base, so the subclass stored there decides which
 * routing keys are written.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Beneficiary
{
    @SerializedName("bank")
    @Expose
    private Bank bank;

    @SerializedName("contact")
    @Expose
    private SepaContact contact;

    @SerializedName("routing_info")
    @Expose
    private RoutingInfo routingInfo;

    @SerializedName("routing_type")
    @Expose
    private String routingType;

    @SerializedName("unique_name")
    @Expose
    private String uniqueName;

    public Bank getBank()
    {
        return bank;
    }

    public SepaContact getContact()
    {
        return contact;
    }

    public RoutingInfo getRoutingInfo()
    {
        return routingInfo;
    }

    public String getRoutingType()
    {
        return routingType;
    }

    public String getUniqueName()
    {
        return uniqueName;
    }

    public void setBank(Bank bank)
    {
        this.bank = bank;
    }

    public void setContact(SepaContact contact)
    {
        this.contact = contact;
    }

    public void setRoutingInfo(RoutingInfo routingInfo)
    {
        this.routingInfo = routingInfo;
    }

    public void setRoutingType(String routingType)
    {
        this.routingType = routingType;
    }

    public void setUniqueName(String uniqueName)
    {
        this.uniqueName = uniqueName;
    }
}
