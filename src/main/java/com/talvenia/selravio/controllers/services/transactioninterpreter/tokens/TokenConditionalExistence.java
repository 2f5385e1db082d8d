/*
 * Gives the result token's text only when the condition token's text is non-null and non-empty,
 * and null otherwise.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import org.json.JSONObject;

public class TokenConditionalExistence extends Token {

	private final Token condition;

	private final Token result;

	public TokenConditionalExistence(Token argument, Token result) {

		this.condition = argument;

		this.result = result;
	}

	@Override
	public String value(JSONObject data) {

		// The condition is evaluated twice here, and result is evaluated only when the check
		// passes.
		if (condition.value(data) != null && !condition.value(data).isEmpty()) {

			return result.value(data);
		}

		return null;
	}
}
