/*
 * Gson model for the additional_attributes object of a transfer request, holding a single flag;
 * GenericTransfer embeds it.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalAttributes
{
    @SerializedName("apply_cybercrime_check")
    @Expose
    private boolean apply_cybercrime_check;

    public boolean isApply_cybercrime_check()
    {
        return apply_cybercrime_check;
    }

    public void setApply_cybercrime_check(boolean apply_cybercrime_check)
    {
        this.apply_cybercrime_check = apply_cybercrime_check;
    }
}
