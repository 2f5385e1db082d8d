package com.talvenia.selravio.data.entities.securecode3d;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** A 3-D Secure request as the API sends it: euros get the euro sign, other currencies their code. */
public class SecureCode3DTest {

    private static String amountShown(String json) {
        return new Gson().fromJson(json, SecureCode3D.class).getAmountForDisplay();
    }

    @Test
    public void euroAmountGetsTheSignOtherCurrenciesTheirCode() {
        // The amount is in cents: 123450 → "1.234,50", with dot grouping and comma decimals.
        assertEquals("1.234,50 €", amountShown("{\"amount\":123450,\"currency\":\"EUR\"}"));
        // 1999 cents → "19,99", followed by the currency code instead of a sign.
        assertEquals("19,99 USD", amountShown("{\"amount\":1999,\"currency\":\"USD\"}"));
    }
}
