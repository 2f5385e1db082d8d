package com.talvenia.selravio.data.entities.card.fees;

import com.google.gson.annotations.SerializedName;

/** A fixed fee, in cents. */
public class Fee {
    /**
     * A whole number of cents read from "value", for example 150 is 1.50. A missing key reads as
     * 0.
     */
    @SerializedName("value")
    private int value;

    public int getValue() {
        return value;
    }
}
