/*
 * Uses the inner token's text as a key for LocaleFormatter, together with the application context,
 * and returns the localized string.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import com.talvenia.selravio.application.MyApplication;

import org.json.JSONObject;

import unnamed.LocaleFormatter;

public class TokenLocalizable extends Token {

    private final Token content;

    public TokenLocalizable(Token content) {
        this.content = content;
    }

    @Override
    public String value(JSONObject data) {

        String value = content.value(data);

        // A null inner value stays null, so enclosing Or and Composed tokens can skip it.
        if (value != null) {
            return LocaleFormatter.getLocalizedString(value, MyApplication.getAppContext());
        }

        return null;
    }
}
