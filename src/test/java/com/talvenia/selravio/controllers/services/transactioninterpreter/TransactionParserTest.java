/*
 * A colon ahead of the question mark must not be read as markup, so the text comes back unchanged.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TransactionParserTest {

    @Test
    public void aColonBeforeTheQuestionMarkIsPlainText() {
        assertEquals("10:30?", new TransactionParser().parse("10:30?").value(null));
    }
}
