/*
 * Picks between two tokens by whether the condition token gives non-null text; an empty string
 * counts as true here, unlike in ConditionalExistence and Or.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import org.json.JSONObject;

public class TokenTernary extends Token {

    private Token condition;

    private Token ifTrue;

    private Token ifFalse;

    public TokenTernary(Token condition, Token ifTrue, Token ifFalse) {

        this.condition = condition;

        this.ifTrue = ifTrue;

        this.ifFalse = ifFalse;
    }

    @Override
    public String value(JSONObject data) {

        // Only the chosen branch is evaluated.
        if (condition.value(data) != null) {

            return ifTrue.value(data);

        } else {

            return ifFalse.value(data);
        }
    }
}
