/*
 * Gives the first child text that is neither null nor empty, checking children in list order;
 * children after the first hit are not evaluated.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import java.util.List;

import org.json.JSONObject;

public class TokenOr extends Token {

	private final List<Token> expressions;

	public TokenOr(List<Token> expressions) {

		this.expressions = expressions;
	}

	@Override
	public String value(JSONObject data) {

		for (Token token : expressions) {

			String tokenValue = token.value(data);

			if (tokenValue != null && !tokenValue.isEmpty()) {
				return tokenValue;
			}
		}

		// Null when every child is null or empty, or when the list is empty.
		return null;
	}
}
