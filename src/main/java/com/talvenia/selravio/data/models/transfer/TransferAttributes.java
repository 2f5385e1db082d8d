/*
 * Gson model for the attributes of a transfer resource read through Transfer: amount and currency,
 * contact name, the source account's IBAN and identifier, dates, period, routing type, state,
 * subject and subscriber. Its JSON keys are hyphenated, such as contact-name and fos-account-iban,
 * whereas TransferCartAttributes uses underscores for the matching account fields, so neither
 * model can read the other's payload. Every date is a string except date-execute, and no getter
 * converts or checks a value.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferAttributes
{

    @SerializedName("amount")

    @Expose
    private Integer amount;

    @SerializedName("contact-name")
    @Expose
    private String contactName;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("date-execute")
    @Expose
    private Object dateExecute;

    @SerializedName("fos-account-iban")
    @Expose
    private String fosAccountIban;

    @SerializedName("fos-account-identifier")
    @Expose
    private String fosAccountIdentifier;

    @SerializedName("identifier")
    @Expose
    private String identifier;

    @SerializedName("period")
    @Expose
    private String period;

    /**
     * The recipient IBAN sits flat here, while a request nests it under beneficiary.routing_info
     * as remote_iban.
     */
    @SerializedName("remote-iban")
    @Expose
    private String remoteIban;

    @SerializedName("routing-type")
    @Expose
    private String routingType;

    @SerializedName("scheduled-date")
    @Expose
    private String scheduledDate;

    @SerializedName("sort-order-date")
    @Expose
    private String sortOrderDate;

    /**
     * Free-form string; no set of states is defined or checked here.
     */
    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("subscriber-identifier")
    @Expose
    private String subscriberIdentifier;

    public Integer getAmount()
    {
        return amount;
    }

    public String getContactName()
    {
        return contactName;
    }

    public String getCurrency()
    {
        return currency;
    }

    public String getDate()
    {
        return date;
    }

    public Object getDateExecute()
    {
        return dateExecute;
    }

    public String getFosAccountIban()
    {
        return fosAccountIban;
    }

    public String getFosAccountIdentifier()
    {
        return fosAccountIdentifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public String getPeriod()
    {
        return period;
    }

    public String getRemoteIban()
    {
        return remoteIban;
    }

    public String getRoutingType()
    {
        return routingType;
    }

    public String getScheduledDate()
    {
        return scheduledDate;
    }

    public String getSortOrderDate()
    {
        return sortOrderDate;
    }

    public String getState()
    {
        return state;
    }

    public String getSubject()
    {
        return subject;
    }

    public String getSubscriberIdentifier()
    {
        return subscriberIdentifier;
    }

    public void setAmount(Integer amount)
    {
        this.amount = amount;
    }

    public void setContactName(String contactName)
    {
        this.contactName = contactName;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setDateExecute(Object dateExecute)
    {
        this.dateExecute = dateExecute;
    }

    public void setFosAccountIban(String fosAccountIban)
    {
        this.fosAccountIban = fosAccountIban;
    }

    public void setFosAccountIdentifier(String fosAccountIdentifier)
    {
        this.fosAccountIdentifier = fosAccountIdentifier;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public void setPeriod(String period)
    {
        this.period = period;
    }

    public void setRemoteIban(String remoteIban)
    {
        this.remoteIban = remoteIban;
    }

    public void setRoutingType(String routingType)
    {
        this.routingType = routingType;
    }

    public void setScheduledDate(String scheduledDate)
    {
        this.scheduledDate = scheduledDate;
    }

    public void setSortOrderDate(String sortOrderDate)
    {
        this.sortOrderDate = sortOrderDate;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public void setSubscriberIdentifier(String subscriberIdentifier)
    {
        this.subscriberIdentifier = subscriberIdentifier;
    }

}
