/*
 * Builds the header of a transaction's details from a JSON section. getHeader reads the section's
 * "view" value to pick one of three builders from a static map filled on first use, parses the
 * "data" string as a JSON object, and passes it to the builder along with the amount, status and
 * timestamp strings supplied by the caller. The builders create a simple, recipient or
 * transfer-cart header. Any failure is logged and turns into a null header, so callers must handle
 * null.
 */
package com.talvenia.selravio.data.entities.transactiondetails;

import com.talvenia.selravio.data.models.transactiondetails.Recipient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DebugLog;

public class HeaderFactory {

	public static final String DATA_ID = "data";

	public static final String HEADER_ID = "header";
	public static final String AMOUNT = "amount";
	public static final String DESCRIPTION = "description";
	public static final String ICON = "icon";
	public static final String FOOTER = "footer";
	public static final String BACKGROUND = "background";
	public static final String RECIPIENT_TITLE_ID = "recipient_title";
	public static final String RECIPIENT_ID = "recipient";

	public static final String TRANSFER_CART_HEADER_ID = "transfers_cart_header";
	public static final String RECIPIENT_HEADER_ID = "recipient_header";

	interface HeaderBuilder {
		public Header buildHeader(JSONObject data, String amount, String timestamp, String status);
	}

	private static Map<String, HeaderBuilder> headersTypes = null;

	/**
	 * Returns null for an unregistered view type, because get then returns null and the
	 * NullPointerException is caught. It also returns null when "view" or "data" is missing or the
	 * data string is not a JSON object.
	 */
	public static Header getHeader(JSONObject json, String amount, String status, String timestamp) {
		initialize();
		Header header = null;
		try {
			String type = json.getString("view");
			// The "data" value is read as a string and parsed again. This works both when it holds
			// a nested object and when it holds JSON text.
			JSONObject dataJO = new JSONObject(json.getString(DATA_ID));
			header = headersTypes.get(type).buildHeader(dataJO, amount, status, timestamp);
		} catch (Throwable e) {
			DebugLog.error("TransactionDetails", "error creating TransactionDetails");
		}

		return header;
	}

	/**
	 * Fills the map once, on the first call, and keeps it for later calls. Each view key gets its
	 * own builder.
	 */
	private static void initialize() {
		if (headersTypes == null) {
			headersTypes = new HashMap<>();

			headersTypes.put(RECIPIENT_HEADER_ID, getRecipientHeader());
			headersTypes.put(HEADER_ID, getSimpleHeader());
			headersTypes.put(TRANSFER_CART_HEADER_ID, getTransferCartHeader());
		}
	}

	/**
	 * Needs icon, footer, background and description in the data. The amount comes from the
	 * caller, not from the JSON.
	 */
	private static HeaderBuilder getSimpleHeader () {
		return new HeaderBuilder() {
			@Override
			public Header buildHeader(JSONObject data, String amount, String timestamp, String status) {
				Header simpleHeader = null;
				try {
					simpleHeader = new SimpleHeader(amount,
													data.getString(ICON),
													data.getString(FOOTER),
													data.getString(BACKGROUND),
													data.getString(DESCRIPTION)
														);
				} catch (Throwable e) {
					DebugLog.error("TransactionDetails", "error creating TransactionDetails");
				}
				return simpleHeader;
			}
		};
	}

	private static HeaderBuilder getRecipientHeader() {
		HeaderBuilder recipientHeader = new HeaderBuilder() {
			@Override
			public Header buildHeader(JSONObject data, String amount, String timestamp, String status) {
				Header recipientHeader = null;
				try {
					// "recipient" must be a JSON array. Its first entry is the name and its second
					// the phone. For example, a one-entry array sets only the name and leaves the
					// phone as "", an empty array leaves both as "", and any further entries are
					// ignored.
					JSONArray recipientTemp = data.getJSONArray(RECIPIENT_ID);
					String recipientTitle = data.getString(RECIPIENT_TITLE_ID);
					String name = "";
					String phone = "";
					if (recipientTemp.length() > 0) {
						name = recipientTemp.getString(0);
						if (recipientTemp.length() > 1) {
							phone = recipientTemp.getString(1);
						}
					}
					recipientHeader = new RecipientHeader(amount,
														  data.getString(ICON),
														  data.getString(FOOTER),
														  data.getString(BACKGROUND),
														  new Recipient(name, phone),
														  recipientTitle);
				} catch (Throwable e) {
					DebugLog.error("TransactionDetails", "error creating TransactionDetails");
				}
				return recipientHeader;
			}
		};
		return recipientHeader;

	}

	/**
	 * Needs recipient_title, icon, footer and background. It also passes on the status and
	 * timestamp strings it receives.
	 */
	private static HeaderBuilder getTransferCartHeader() {
		HeaderBuilder recipientHeader = new HeaderBuilder() {
			@Override
			public Header buildHeader(JSONObject data, String amount, String timestamp, String status) {
				Header recipientHeader = null;
				try {
					String recipientTitle = data.getString(RECIPIENT_TITLE_ID);
					recipientHeader = new TransferCartHeader(amount,
															 data.getString(ICON),
															 data.getString(FOOTER),
															 data.getString(BACKGROUND),
															 recipientTitle,
															 status,
															 timestamp);
				} catch (Throwable e) {
					DebugLog.error("TransactionDetails", "error creating TransactionDetails");
				}
				return recipientHeader;
			}
		};
		return recipientHeader;
	}
}
