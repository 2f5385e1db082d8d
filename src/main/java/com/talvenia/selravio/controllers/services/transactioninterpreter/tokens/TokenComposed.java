/*
 * Joins the text of its child tokens with single spaces and skips children that give null, so a
 * missing part leaves no gap.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import java.util.List;

import org.json.JSONObject;

public class TokenComposed extends Token {

	private final List<Token> expressions;

	public TokenComposed(List<Token> expressions) {

		this.expressions = expressions;
	}

	@Override
	public String value(JSONObject data) {

		String string = "";

		for (Token token : expressions) {
			String tokenString = token.value(data);

			if (tokenString != null) {

				string += (tokenString + " ");
			}
		}

		// trim removes the trailing space; an empty or all-null list gives an empty string, never
		// null.
		return string.trim();
	}
}
