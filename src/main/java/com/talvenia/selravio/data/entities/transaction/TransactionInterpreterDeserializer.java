/*
 * Turns one JSON object into a TransactionInterpreterModel by reading icon as a string and title,
 * subtitle and details as string lists. Each list field accepts either a JSON array or a single
 * value, so the model always gets a List or null. A JSON null yields null for every field.
 */
package com.talvenia.selravio.data.entities.transaction;

import com.talvenia.selravio.data.models.transaction.TransactionInterpreterModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A trensaction descrialitzator to caontrol the final json
 */
public class TransactionInterpreterDeserializer implements JsonDeserializer<TransactionInterpreterModel> {

    /**
     * JSON null gives null; any other primitive comes back as its text.
     */
    private static String getString(JsonObject jsonObject, String child) {
        JsonElement jsonElement = jsonObject.get(child);
        return !jsonElement.isJsonNull() ? jsonElement.getAsString() : null;
    }

    /**
     * JSON null gives 0; a numeric value or numeric string gives its long value.
     */
    private static long getLong(JsonObject jsonObject, String child) {
        JsonElement jsonElement = jsonObject.get(child);
        return !jsonElement.isJsonNull() ? jsonElement.getAsLong() : 0;
    }

    /**
     * Gives null for JSON null, which differs from an empty array, since [] yields an empty list.
     * An array converts each element with getAsString, so ["a","b"] becomes [a, b]. A lone value
     * such as "a" becomes the one-element list [a], copied into an ArrayList so the result can
     * grow.
     */
    private static List<String> getArrayString(JsonObject jsonObject, String child) {
        List<String> array = null;
        JsonElement jsonElement = jsonObject.get(child);
        if (!jsonElement.isJsonNull()) {
            if (jsonElement.isJsonArray()) {
                JsonArray jsonArray = jsonElement.getAsJsonArray();
                array = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++)
                    array.add(jsonArray.get(i).getAsString());

            } else {
                array = new ArrayList<>(Arrays.asList(jsonElement.getAsString()));
            }
        }
        return array;
    }

    @Override
    public TransactionInterpreterModel deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {

        TransactionInterpreterModel transactionModel = new TransactionInterpreterModel();
        // Throws IllegalStateException if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        // The fields are read independently, so their order here does not affect the result.
        transactionModel.setTitle(getArrayString(jsonObject, "title"));
        transactionModel.setIcon(getString(jsonObject, "icon"));
        transactionModel.setSubtitle(getArrayString(jsonObject, "subtitle"));
        transactionModel.setDetails(getArrayString(jsonObject, "details"));
        return transactionModel;
    }

}
