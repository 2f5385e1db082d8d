/*
 * Mutable holder for four strings about the remote party of a transfer: BIC, IBAN, name and nick.
 * Each field carries a Gson SerializedName, so it binds to a snake_case JSON key such as
 * remote_iban. The getters and setters only read and write those fields.
 */
package com.talvenia.selravio.data.models.transactiondetails;

import com.google.gson.annotations.SerializedName;

public class TransferInfo {

    /**
     * These fields are package-private, so code in this package can assign them directly and skip
     * the setters.
     */
    @SerializedName("remote_bic") String remoteBic;
    @SerializedName("remote_iban") String remoteIban;
    @SerializedName("remote_name") String remoteName;
    @SerializedName("remote_nick") String remoteNick;

    public String getRemoteBic() {
        return remoteBic;
    }

    public String getRemoteIban() {
        return remoteIban;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public String getRemoteNick() {
        return remoteNick;
    }

    public void setRemoteBic(String remoteBic) {
        this.remoteBic = remoteBic;
    }

    public void setRemoteIban(String remoteIban) {
        this.remoteIban = remoteIban;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public void setRemoteNick(String remoteNick) {
        this.remoteNick = remoteNick;
    }
}
