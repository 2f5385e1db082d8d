/*
 * Checks whether the reference token's text contains the fixed pattern as a plain substring, and
 * yields a text flag that Ternary and ConditionalExistence conditions can test.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import org.json.JSONObject;

public class TokenMatching extends Token {

    private String pattern;
    private final Token reference;

    public TokenMatching(String pattern, Token reference) {

        this.pattern = pattern;
        this.reference = reference;
    }

    @Override
    public String value(JSONObject data) {

        String referenceValue = reference.value(data);

        if (referenceValue != null && referenceValue.contains(pattern)) {

            // This is always "true" because the branch runs only on a match; a miss, or a null
            // reference, gives null instead.
            return String.valueOf(referenceValue.contains(pattern));
        }

        return null;
    }
}
