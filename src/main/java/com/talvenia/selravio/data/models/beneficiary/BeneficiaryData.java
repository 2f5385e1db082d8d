/*
 * Envelope whose data key holds one AddressBookBeneficiary; Gson fills it before callers read
 * getData.
 */
package com.talvenia.selravio.data.models.beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryData
{
    @Expose
    @SerializedName("data")
    private AddressBookBeneficiary data;

    public AddressBookBeneficiary getData()
    {
        return data;
    }

    public void setData(AddressBookBeneficiary data)
    {
        this.data = data;
    }
}
