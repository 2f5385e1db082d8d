/*
 * Leaf token that returns its fixed text whatever the data, including null if it was built with
 * null.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import org.json.JSONObject;

public class TokenConstant extends Token {

	private final String message;

	public TokenConstant(String message) {

		this.message = message;
	}

	@Override
	public String value(JSONObject data) {

		return message;
	}
}
