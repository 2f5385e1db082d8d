package com.talvenia.selravio.data.entities.transfer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A transfer holds its amount in cents and shows it in euros, in the app's German format. */
public class PostTransferTest {

    @Test
    public void centsAreShownAsEurosWithGroupingAndTwoDecimals() {
        PostTransfer transfer = new PostTransfer();
        transfer.setAmount(123456);
        // 123456 cents → 1.234,56.
        assertEquals("1.234,56", transfer.getFormattedAmount());
        transfer.setAmount(-5);
        // -5 cents → -0,05: the sign is kept and a leading zero is added.
        assertEquals("-0,05", transfer.getFormattedAmount());
    }
}
