/*
 * Reads a value out of transaction JSON by a dot-separated key path and formats it for display
 * according to its final key. value splits the path, and for nested paths subitem walks the JSON
 * one key at a time. The walk descends into objects, and into strings that parse as JSON objects,
 * and returns either the leaf's text or an object. checkSpecialValue then turns dates, cent
 * amounts, IBANs and sender or recipient names into display text. Missing keys, JSON nulls and
 * JSON errors all come out as null.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter.tokens;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.InputValidator;
import unnamed.LocaleFormatter;
import unnamed.TextFormatUtils;

public class TokenObject extends Token {

	/**
	 * Keys whose values checkSpecialValue reformats; a key matches only by exact, case-sensitive
	 * equality with the last path element.
	 */
	public static class FIELDS {

		public static final String VALUE_DATE = "value_date";

		public static final String BOOKING_DATE = "booking_date";

		public static final String CREATED_AT = "created_at";

		public static final String CC_FOREIGN_AMOUNT = "cc_foreign_amount";

		public static final String TRANSACTION_TYPE_DETAILS_CC_AUTHORIZED_AT = "cc_authorized_at";

		public static final String TRANSACTION_TYPE_DETAILS_SENDER = "sender";

		public static final String TRANSACTION_TYPE_DETAILS_RECIPIENT = "recipient";

		public static final String TRANSACTION_TYPE_DETAILS_REMOTE_IBAN = "remote_iban";

		public static final String PREAUTH_TYPE_DETAILS_RECIVER = "receiver";

		public static final String AMOUNT = "amount";

	}

	/**
	 * Dot-separated key path, for example "details.sender"; each dot is one level of nesting.
	 */
	private final String path;

	public TokenObject(String path) {

		this.path = path;
	}
	

	/**
	 * Formats a raw value by the key it was found under, and keys not listed in FIELDS pass
	 * through unchanged; each compareTo == 0 test is an exact equality check.
	 */
	private String checkSpecialValue(String key, String value) {
		if (key.compareTo(FIELDS.CREATED_AT) == 0 || key.compareTo(FIELDS.TRANSACTION_TYPE_DETAILS_CC_AUTHORIZED_AT) == 0) {
			// format created at date
			value = DateFormatter.formatTimeString(value);
		} else if (key.compareTo(FIELDS.VALUE_DATE) == 0 || key.compareTo(FIELDS.BOOKING_DATE) == 0) {
			// format value date
			value = DateFormatter.formatDateString(value);
		} else if (key.compareTo(FIELDS.AMOUNT) == 0 || key.equals(FIELDS.CC_FOREIGN_AMOUNT)) {
			// format amount given in cents
			Long valueLong = Long.valueOf(value);
			// Amounts arrive as whole cents and the sign is dropped: "-1234" becomes -1234 / 100.0
			// = -12.34, then 12.34 after abs, before formatTwoDecimals renders it.
			value = LocaleFormatter.formatTwoDecimals(Math.abs(valueLong / 100.0));
		} else if (key.compareTo(FIELDS.TRANSACTION_TYPE_DETAILS_REMOTE_IBAN) == 0) {
			// format remote iban
			value = TextFormatUtils.lastChars(value, 4);
		} else if (key.compareTo(FIELDS.TRANSACTION_TYPE_DETAILS_SENDER) == 0 || key.compareTo(FIELDS.TRANSACTION_TYPE_DETAILS_RECIPIENT) == 0 || key.compareTo(FIELDS.PREAUTH_TYPE_DETAILS_RECIVER) == 0){
			// format phone number
			String stripped = InputValidator.stripSalutation(TextFormatUtils.normalize(value));
			// matchesPhoneNumber is called before the null check, so it receives the stripped value even
			// when that is null.
			if (InputValidator.matchesPhoneNumber(stripped) && stripped != null && stripped.length() != 0) {
				// A leading "0" is prepended to the stripped number before formatting; names that
				// fail the phone check keep their raw value.
				value = TextFormatUtils.formatPhone("0" + stripped);
			}
		}

		// A value whose text is exactly "null" becomes an empty string; this check runs after any
		// formatting above.
		if (value.compareTo("null") == 0) {
			value = "";
		}

		return value;
	}
	
	/**
	 * Walks the path recursively, consuming one element per call. For "a.b.c" it reads "a" from
	 * data, then calls itself with "b.c" on that object, then with "c". A JSON object, or a string
	 * that parses as one, is descended into. Any other value is returned as text at once, even if
	 * path elements remain.
	 */
	private Object subitem(String path, JSONObject data) {

		String[] elements = path.split("\\.");

		String pathCurrentElement = elements[0];
		
		JSONObject object = null;

		try {

			// isNull is true both for an absent key and for JSON null, so either one ends the walk
			// with null.
			if (!data.isNull(pathCurrentElement)) {
			
				Object value = data.get(pathCurrentElement);


				if (value instanceof JSONObject) {

					object = (JSONObject) value;

				} else if (value instanceof String && isJSONValid((String) value)) {

					// Values stored as JSON text are parsed so the walk can continue inside them;
					// the text is parsed once in isJSONValid and again here.
					String sValue = (String) value;
					object = new JSONObject(sValue);

				} else {
					return String.valueOf(value);
				}

			} else {

				return null;
			}

		} catch (JSONException e) {

			// get and the JSONObject constructor report failures as JSONException, which becomes
			// null here.
			return null;
		}

		if (elements.length > 1) {

			String remainingPath = "";

			for (int i = 1; i<elements.length; i++) {

				remainingPath += (elements[i] + ".");
			}

			// Drops the trailing dot left by the loop, so "b." + "c." becomes "b.c".
			remainingPath = remainingPath.substring(0, remainingPath.length() - 1);

			return subitem(remainingPath, object);

		} else {

			return object;
		}
	}

	/**
	 * Returns true only when the text parses as a JSON object; arrays, numbers and other text give
	 * false.
	 */
	public boolean isJSONValid(String test) {

		boolean result = false;

		try {
			new JSONObject(test);
			result = true;
		} catch (JSONException e) {
			// not a valid JSON object
		}

		return result;
	}

	@Override
	public String value(JSONObject data) {

		// Starts as the whole path, which is also the lookup key when the path has a single
		// element.
		String elementValueOrPathToElementValue = path;

		String[] elements = path.split("\\.");

		Object dataRelavantForThisStep = data;

		if (elements.length > 1) {

			// subitem resolves the whole path, including the last element, so this is the leaf's
			// text, an object, or null.
			dataRelavantForThisStep = subitem(path, data);

			// The last element is kept as the formatting key, for example "sender" for
			// "details.sender", so nested values are formatted by their own key.
			elementValueOrPathToElementValue = elements[elements.length - 1];
		} else {

			dataRelavantForThisStep = data;
		}

		String result = null;

		if (elementValueOrPathToElementValue == null) {

			result = null;

		} else if (dataRelavantForThisStep instanceof String) {

			String valueOrPathForThisStep = (String) dataRelavantForThisStep;

			// subitem has already resolved the leaf, so only formatting remains; an empty leaf
			// stays empty here rather than becoming null.
			result = checkSpecialValue(elementValueOrPathToElementValue, valueOrPathForThisStep);

		} else if (dataRelavantForThisStep != null) {

			// Reached for a single-element path, using the original data, or when the nested leaf
			// was itself an object; in that case the last key is looked up again inside that
			// object.
			JSONObject object = (JSONObject) dataRelavantForThisStep;
			try {
				Object value = object.get(elementValueOrPathToElementValue);

				// JSONObject.NULL equals null, so a JSON null yields null; an empty value also
				// yields null rather than an empty string.
				if (value.equals(null)) {
					return null;
				} else if (String.valueOf(value).isEmpty()) {
					return null;
				}

				result = String.valueOf(value);
				result = checkSpecialValue(elementValueOrPathToElementValue, result);

			} catch (JSONException exception) {

				// A missing key makes get throw JSONException, which gives null.
				result = null;
			}
		} else {

			result = null;
		}

		return result;
	}

}
