/*
 * Request body that carries one account id, which Gson writes under the JSON key account_id.
 */
package com.talvenia.selravio.data.models.products.overdrafts;

import com.google.gson.annotations.SerializedName;

public class CreateOverdraftBody {

    @SerializedName("account_id")
    public String accountId;

    public CreateOverdraftBody(String accountId) {
        this.accountId = accountId;
    }
}
