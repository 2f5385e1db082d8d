/*
 * Gson model for the body of one money transfer: source account, amount and currency, beneficiary,
 * subject, an optional schedule or recurrence, and extra flags. It nests Beneficiary and
 * AdditionalAttributes, and TransferCartAttributes carries one as its payload, so the same shape
 * appears inside a cart response. Every field is a plain value with a getter and setter, and
 * nothing here validates, defaults or converts anything, so the formats of dates, periods and
 * counts are whatever the caller puts in.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenericTransfer
{

    @SerializedName("account_id")
    @Expose
    private String accountId;

    @SerializedName("additional_attributes")
    @Expose
    private AdditionalAttributes additionalAttributes;

    /**
     * Primitive int, so a missing amount key reads as 0 and an unset amount is still sent as 0,
     * unlike the nullable Integer in TransferAttributes. No unit or scale is applied here.
     */
    @SerializedName("amount")
    @Expose
    private int amount;

    @SerializedName("beneficiary")
    @Expose
    private Beneficiary beneficiary;

    @Expose(deserialize = false, serialize = false)
    private String confirmationPath;

    @SerializedName("currency")
    @Expose
    private String currency;

    @Expose
    @SerializedName("ending_condition")
    private String ending_condition;

    @SerializedName("external_uid")
    @Expose
    private String externalUid;

    /**
     * This field, last_payment, max_executions_number and period are all strings that nothing here
     * parses, so max_executions_number travels as a JSON string, not a number.
     */
    @SerializedName("first_payment")
    @Expose
    private String first_payment;

    @SerializedName("last_payment")
    @Expose
    private String last_payment;

    @SerializedName("max_executions_number")
    @Expose
    private String max_executions_number;

    @SerializedName("period")
    @Expose
    private String period;

    @SerializedName("scheduled_date")
    @Expose
    private String scheduledDate;

    @SerializedName("subject")
    @Expose
    private String subject;

    public String getAccountId()
    {
        return accountId;
    }

    public AdditionalAttributes getAdditionalAttributes()
    {
        return additionalAttributes;
    }

    public int getAmount()
    {
        return amount;
    }

    public Beneficiary getBeneficiary()
    {
        return beneficiary;
    }

    public String getConfirmationPath()
    {
        return confirmationPath;
    }

    public String getCurrency()
    {
        return currency;
    }

    public String getEnding_condition()
    {
        return ending_condition;
    }

    public String getExternalUid()
    {
        return externalUid;
    }

    public String getFirst_payment()
    {
        return first_payment;
    }

    public String getLast_payment()
    {
        return last_payment;
    }

    public String getMax_executions_number()
    {
        return max_executions_number;
    }

    public String getPeriod()
    {
        return period;
    }

    public String getScheduledDate()
    {
        return scheduledDate;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

    public void setAdditionalAttributes(AdditionalAttributes additionalAttributes)
    {
        this.additionalAttributes = additionalAttributes;
    }

    public void setAmount(int amount)
    {
        this.amount = amount;
    }

    public void setBeneficiary(Beneficiary beneficiary)
    {
        this.beneficiary = beneficiary;
    }

    public void setConfirmationPath(String confirmationPath)
    {
        this.confirmationPath = confirmationPath;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setEnding_condition(String ending_condition)
    {
        this.ending_condition = ending_condition;
    }

    public void setExternalUid(String externalUid)
    {
        this.externalUid = externalUid;
    }

    public void setFirst_payment(String first_payment)
    {
        this.first_payment = first_payment;
    }

    public void setLast_payment(String last_payment)
    {
        this.last_payment = last_payment;
    }

    public void setMax_executions_number(String max_executions_number)
    {
        this.max_executions_number = max_executions_number;
    }

    public void setPeriod(String period)
    {
        this.period = period;
    }

    public void setScheduledDate(String scheduledDate)
    {
        this.scheduledDate = scheduledDate;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }
}
