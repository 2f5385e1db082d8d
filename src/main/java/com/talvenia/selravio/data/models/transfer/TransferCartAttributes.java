/*
 * Gson model for the attributes of a transfer cart entry: the source account's IBAN and
 * identifier, the subscriber, a state string and the transfer itself as a GenericTransfer payload.
 * Keys use underscores, unlike the hyphenated keys of TransferAttributes, so the same facts about
 * a transfer come back in a different shape here.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferCartAttributes
{

    @SerializedName("fos_account_iban")
    @Expose
    private String fosAccountIban;

    @SerializedName("fos_account_identifier")
    @Expose
    private String fosAccountIdentifier;

    @SerializedName("payload")
    @Expose
    private GenericTransfer payload;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("subscriber_identifier")
    @Expose
    private String subscriberIdentifier;

    public String getFosAccountIban()
    {
        return fosAccountIban;
    }

    public String getFosAccountIdentifier()
    {
        return fosAccountIdentifier;
    }

    public GenericTransfer getPayload()
    {
        return payload;
    }

    public String getState()
    {
        return state;
    }

    public String getSubscriberIdentifier()
    {
        return subscriberIdentifier;
    }

    public void setFosAccountIban(String fosAccountIban)
    {
        this.fosAccountIban = fosAccountIban;
    }

    public void setFosAccountIdentifier(String fosAccountIdentifier)
    {
        this.fosAccountIdentifier = fosAccountIdentifier;
    }

    public void setPayload(GenericTransfer payload)
    {
        this.payload = payload;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setSubscriberIdentifier(String subscriberIdentifier)
    {
        this.subscriberIdentifier = subscriberIdentifier;
    }
}
