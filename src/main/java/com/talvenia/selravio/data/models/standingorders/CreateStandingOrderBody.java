/*
 * Carries the data for creating a standing order as a request body. Gson writes each field under
 * its @SerializedName key, for example remoteIban as remote_iban. The boxed Integer fields may be
 * null, and Gson leaves null fields out of the JSON unless it is set up to serialize nulls.
 */
package com.talvenia.selravio.data.models.standingorders;

import com.google.gson.annotations.SerializedName;

public class CreateStandingOrderBody {

    @SerializedName("remote_name")
    public String remoteName;

    @SerializedName("remote_iban")
    public String remoteIban;

    @SerializedName("subject")
    public String subject;

    @SerializedName("amount")
    public Integer amount;

    @SerializedName("rhythm_monthly")
    public Integer rhythmMonthly;

    @SerializedName("runtime_day_of_month")
    public Integer runtimeDayOfMonth;

    @SerializedName("ultimate_run")
    public String ultimateRun;

    @SerializedName("first_run")
    public String firstRun;

    /**
     * Stores all eight arguments as given, without checks, so ultimateRun and firstRun keep
     * whatever string form the caller passes.
     */
    public CreateStandingOrderBody(String remoteName, String remoteIban, String subject, Integer amount, Integer rhythmMonthly, Integer runtimeDayOfMonth, String ultimateRun, String firstRun) {
        this.remoteName = remoteName;
        this.remoteIban = remoteIban;
        this.subject = subject;
        this.amount = amount;
        this.rhythmMonthly = rhythmMonthly;
        this.runtimeDayOfMonth = runtimeDayOfMonth;
        this.ultimateRun= ultimateRun;
        this.firstRun= firstRun;
    }
}
