/*
 * Routing details for a SEPA transfer, giving the recipient's BIC and IBAN as plain strings with
 * no format checks; Beneficiary holds it through the RoutingInfo base type.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutingInfoSepa extends RoutingInfo
{
    @SerializedName("remote_bic")
    @Expose
    private String remoteBic;

    @SerializedName("remote_iban")
    @Expose
    private String remoteIban;

    public String getRemoteBic()
    {
        return remoteBic;
    }

    public String getRemoteIban()
    {
        return remoteIban;
    }

    public void setRemoteBic(String remoteBic)
    {
        this.remoteBic = remoteBic;
    }

    public void setRemoteIban(String remoteIban)
    {
        this.remoteIban = remoteIban;
    }
}
