/*
 * Holds one account id, which Gson writes under the JSON key account_id.
 */
package com.talvenia.selravio.data.models.products.loans;

import com.google.gson.annotations.SerializedName;

public class CreateLoanBody {
    @SerializedName("account_id")
    public String accountId;

    public CreateLoanBody(String accountId) {
        this.accountId = accountId;
    }
}
