/*
 * Calls the deserializer directly with a null context, so the tested path must not need Gson's
 * context for these fields.
 */
package com.talvenia.selravio.data.entities.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;
import com.talvenia.selravio.data.models.transaction.Transaction;

import org.junit.Test;

/** A transaction as the server sends it, read field by field. */
public class TransactionDeserializerTest {

    @Test
    public void aTransactionWithoutTypeKeysKeepsItsOtherFields() {
        Transaction transaction = new TransactionDeserializer().deserialize(
                JsonParser.parseString("{\"id\":\"7\",\"subject\":\"Rent\",\"amount\":-50000}"), Transaction.class, null);
        // No type keys are sent, yet subject and amount still come through, the amount as the
        // integer in the JSON.
        assertEquals("Rent", transaction.getSubject());
        assertEquals(-50000, transaction.getAmount());
        // A missing type key leaves the type null rather than failing the parse.
        assertNull(transaction.getTransaction_type());
    }
}
