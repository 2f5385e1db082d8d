/*
 * Gives the reference token's text when both tokens produce non-null text and the two differ, and
 * null otherwise.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import org.json.JSONObject;

public class TokenInequality extends Token {

    private final Token reference;

    private final Token result;

    public TokenInequality(Token reference, Token result) {

        this.reference = reference;

        this.result = result;
    }

    @Override
    public String value(JSONObject data) {

        String referenceValue = reference.value(data);

        if (referenceValue != null) {

            // result is evaluated only once the reference is non-null; for example, "EUR" against
            // "USD" gives "EUR", while equal texts or a null on either side give null.
            String resultValue = result.value(data);

            if (resultValue != null) {

                if (!referenceValue.equals(resultValue)) {

                    return referenceValue;
                }
            }
        }

        return null;
    }
}
