/*
 * Expression node that turns JSON data into text, or null when there is none.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import org.json.JSONObject;

public abstract class Token {

	public abstract String value(JSONObject data);
}
