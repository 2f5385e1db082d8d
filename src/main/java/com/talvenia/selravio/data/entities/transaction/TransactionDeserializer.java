/*
 * Builds a Transaction from one JSON object by copying named keys into setters through two
 * null-tolerant helpers. A missing key and an explicit JSON null both produce null for strings and
 * 0 for longs. transaction_type_details is the exception: it is kept as raw JSON text rather than
 * a scalar value.
 */
package com.talvenia.selravio.data.entities.transaction;

import com.talvenia.selravio.data.models.transaction.Transaction;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TransactionDeserializer implements JsonDeserializer<Transaction> {

    /**
     * A missing key or JSON null gives null. Other primitives come back as their text, so a number
     * 42 yields "42".
     */
    public static String getString(JsonObject jsonObject, String child){
        JsonElement jsonElement=jsonObject.get(child);
        return jsonElement != null && !jsonElement.isJsonNull()? jsonElement.getAsString():null;
    }

    /**
     * A missing key or JSON null gives 0, which makes an absent value look the same as a real
     * zero. A numeric string such as "15" parses to 15, while a non-numeric one throws
     * NumberFormatException.
     */
    public static long getLong(JsonObject jsonObject, String child){
        JsonElement jsonElement=jsonObject.get(child);
        return jsonElement != null && !jsonElement.isJsonNull()? jsonElement.getAsLong():0;
    }

    @Override
    public Transaction deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {


        Transaction transaction = new Transaction();
        // Throws IllegalStateException if the top-level element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        transaction.setId(getString(jsonObject, "id"));
        transaction.setAccount_id(getString(jsonObject, "account_id"));

        JsonElement transactionType = jsonObject.get("transaction_type");
        // A missing key or an explicit JSON null for either one leaves both fields unset.
        // Type and details are set only when both are non-null, so neither is ever set alone.
        if (jsonObject.get("transaction_type_details") != null && !jsonObject.get("transaction_type_details").isJsonNull()
                && transactionType != null && !transactionType.isJsonNull()) {
            transaction.setTransaction_type(transactionType.getAsString());
            JsonElement jsonElement = jsonObject.get("transaction_type_details");
            // toString keeps the element as serialized JSON, so an object {"k":1} is stored as
            // that text and must be parsed again by whoever reads it.
            transaction.setTransaction_type_details(jsonElement.toString());
        }
        transaction.setSubject(getString(jsonObject, "subject"));
        // Taken as a whole number through getLong, so a missing amount becomes 0.
        transaction.setAmount(getLong(jsonObject, "amount"));
        transaction.setCurrency(getString(jsonObject, "currency"));
        transaction.setBooking_date(getString(jsonObject, "booking_date"));

        transaction.setValue_date(getString(jsonObject, "value_date"));
        transaction.setBooking_code(getString(jsonObject, "booking_code"));
        transaction.setReturn_transaction_id(getString(jsonObject, "return_transaction_id"));
        transaction.setCreated_at(getString(jsonObject, "created_at"));

        transaction.setUpdated_at(getString(jsonObject, "updated_at"));
        transaction.setRemote_iban(getString(jsonObject, "remote_iban"));
        transaction.setRemote_bic(getString(jsonObject, "remote_bic"));
        transaction.setContact_name(getString(jsonObject, "contact_name"));

        return transaction;
    }
}
