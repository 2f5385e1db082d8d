/*
 * Gson deserializer that builds a Transaction from a JSON object by copying named members into
 * setters. JSON null becomes 0 for the amount and null for string fields. The preauth type and its
 * details are copied only as a pair, when both are non-null.
 */
package com.talvenia.selravio.data.entities.transaction;

import com.talvenia.selravio.data.models.transaction.Transaction;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TransactionPreauthDeserializer implements JsonDeserializer<Transaction> {

	/**
	 * Returns 0L when the member holds JSON null; otherwise Gson converts the element to a long.
	 */
	private static long getLong(JsonObject any, String memberName) {
		JsonElement element = any.get(memberName);
		return !element.isJsonNull() ? element.getAsLong() : 0L;
	}

	private static String getString(JsonObject any, String memberName) {
		JsonElement element = any.get(memberName);
		return !element.isJsonNull() ? element.getAsString() : null;
	}

	@Override
	public Transaction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		Transaction trx = new Transaction();
		JsonObject transactionObject = json.getAsJsonObject();
		trx.setId(getString(transactionObject, "id"));
		trx.setAccount_id(getString(transactionObject, "account_id"));

		JsonElement preauthTypeString = transactionObject.get("preauth_type");
		// Both members must be non-null. If either is JSON null, all three preauth setters are
		// skipped and the Transaction keeps its default values for them.
		if (!transactionObject.get("preauth_type_details").isJsonNull() && !preauthTypeString.isJsonNull()) {
			trx.setPreauth_type(preauthTypeString.getAsString());
			// toString gives the serialized JSON text of the details element, and the same text
			// goes into both the transaction details and the preauth details fields.
			trx.setTransaction_type_details(transactionObject.get("preauth_type_details").toString());
			trx.setPreauth_type_details(transactionObject.get("preauth_type_details").toString());
		}

		trx.setAmount(getLong(transactionObject, "amount"));
		trx.setCurrency(getString(transactionObject, "currency"));
		trx.setExpires_at(getString(transactionObject, "expires_at"));
		trx.setCreated_at(getString(transactionObject, "created_at"));
		trx.setUpdated_at(getString(transactionObject, "updated_at"));
		return trx;
	}

}
