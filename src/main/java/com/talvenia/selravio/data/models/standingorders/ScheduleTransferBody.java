/*
 * Request payload with only a subject and an amount, which Gson writes under the keys subject and
 * amount.
 */
package com.talvenia.selravio.data.models.standingorders;

import com.google.gson.annotations.SerializedName;

public class ScheduleTransferBody {

    @SerializedName("subject")
    public String subject;

    @SerializedName("amount")
    public Integer amount;

    public ScheduleTransferBody(String subject, Integer amount) {
        this.subject = subject;
        this.amount = amount;
    }
}
