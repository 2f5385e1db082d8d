package com.talvenia.selravio.data.models.bonus;

import java.util.Date;

/** A voucher's details as the bank sends them: its code and when it expires. */
public class Details {
    /**
     * There is no SerializedName here, so Gson uses the field names themselves as the JSON keys.
     */
    private String code;
    private Date expirationDate;

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }
}
