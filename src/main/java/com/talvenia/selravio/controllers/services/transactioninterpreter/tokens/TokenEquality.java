/*
 * Gives the reference token's text when the result token produces exactly the same text, and null
 * otherwise.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import org.json.JSONObject;

public class TokenEquality extends Token {

	private final Token reference;

	private final Token result;

	public TokenEquality(Token reference, Token result) {

		this.reference = reference;

		this.result = result;
	}

	@Override
	public String value(JSONObject data) {

		String referenceValue = reference.value(data);

		if (referenceValue != null) {

			// result is evaluated only once the reference is known to be non-null; for example,
			// "a" against "a" gives "a", and a null on either side gives null.
			String resultValue = result.value(data);

			if (resultValue != null) {

				if (referenceValue.equals(resultValue)) {

					return referenceValue;
				}
			}
		}

		return null;
	}
}
