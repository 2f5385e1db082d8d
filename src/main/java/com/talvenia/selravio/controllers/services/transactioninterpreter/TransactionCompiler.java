/*
 * Builds a display description for a raw transaction JSON from a definition file of templates. The
 * template is chosen by the transaction or preauth type, and its string expressions are resolved
 * through the token parser against the transaction. A template's "@inject" section names injector
 * functions by key. Each injector computes an object from the transaction and writes it back into
 * the input transaction under the named field, so template expressions can read that field. Both
 * constructors load the definitions first and then register the injectors; translate needs both
 * steps done. A derived display type is added to the result last.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.helpers.PFMHelper;
import com.talvenia.selravio.controllers.services.transactioninterpreter.tokens.Token;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.StreamReader;
import unnamed.TextFileReader;

public class TransactionCompiler {

    /**
     * Template key used when the transaction names no type, or names one absent from the
     * definitions.
     */
    public static final String DEFAULT = "default";

    public static final String TYPES = "types";
    public static final String PREAUTH_TYPE = "preauth_type";
    public static final String TRANSACTION_TYPE = "transaction_type";
    public static final String TRANSACTION_TYPES_NAME = "transaction_details_array";
    public static final String INJECT = "@inject";
    public static final String TITLE = "title";
    public static final String SUBJECT = "subject";
    public static final String FIND_ATM_ID = "txdetails_action_find_atm";
    /**
     * Injected as a key whose value is FIND_ATM_ID in the ATM branch of the payout injector.
     */
    public static final String FIND_ATM = "find_atm";
    public static final String TRANSACTION_DISPLAY_TYPE = "transaction_display_type";
    public static final String TRANSACTION_TYPE_DETAILS = "transaction_type_details";
    public static final String PREAUTH_TYPE_DETAILS = "preauth_type_details";
    public static final String ICON = "icon";
    public static final String BACKGROUND = "background";
    public static final String TRANSACTION_ICON = "transaction_icon";
    public static final String DETAIL_ICON = "detail_icon";
    public static final String CC_TYPE = "cc_type";
    public static final String CC_CATEGORY = "cc_category";
    public static final String CC_FOREIGN_AMOUNT = "cc_foreign_amount";
    public static final String ATM_FEE = "atm_fee";
    public static final String ATM_TRANSACTION_FEE_FREE = "atm_transaction_fee_free";
    /**
     * Only a cc_type exactly equal to this value lets an injector copy cc_sequence into its
     * output.
     */
    public static final String CC_TYPE_FOR_BONUS_SECTION = "00";
    public static final String CC_TYPE_ATM_VALUE = "01";
    public static final String CC_CATEGORY_ATM_VALUE = "Z";
    /**
     * Compared with cc_category by isOnline; isAtm compares the same field against
     * CC_CATEGORY_ATM_VALUE instead.
     */
    public static final String CC_CATEGORY_ONLINE_VALUE = "T";
    public static final String CC_WALLET_IDENTIFIER = "cc_wallet_identifier";
    public static final String CC_WALLET_VALUE = "103";
    public static final String BARZAHLEN_SOURCE = "barzahlen";

    /**
     * Top-level "version" of the loaded definitions; stays 0 when the key is absent, because
     * optInt is used.
     */
    private int jsonVersion;
    /**
     * The "types" object of the definition file, keyed by transaction or preauth type id, or
     * DEFAULT.
     */
    private JSONObject transactionDefinition;
    private HashMap<String, PreprocessorFunction> injectors;
    /**
     * Shared by every translateSingle call to turn template strings into token trees.
     */
    TransactionParser parser = new TransactionParser();

    public static final String CC_SEQUENCE = "cc_sequence";

    public TransactionCompiler(InputStream in) {
        loadJson(in);
        createPreprocessorsFunctions();
    }

    /**
     * Reads the definitions from the bundled raw resource through the application context.
     */
    public TransactionCompiler() {
        InputStream in = MyApplication.getAppContext().getResources().openRawResource(R.raw.transaction_details_array);
        loadJson(in);
        createPreprocessorsFunctions();
    }

    public int getJsonVersion() {
        return jsonVersion;
    }

    public JSONObject getTransactionDefinition() {
        return transactionDefinition;
    }

    /**
     * Synchronized so concurrent reloads do not interleave the two field writes. If parsing fails,
     * the error is only logged and both fields keep their earlier values, which are null and 0 on
     * the first load.
     */
    public synchronized void loadJson(InputStream inputStream) {
        char[] buf = null;

        try {
            DebugLog.debug("loadJson", "attempting to load json using AndroidFileReaderHelper: ");
            // Any exception while reading is logged and turns into a null buffer, which triggers
            // the fallback below.
            buf = StreamReader.readFully(inputStream);
        } catch (Exception ez) {
            DebugLog.error("loadJson", "loadJson failed: " + ez);
            buf = null;
        }

        // on non android enviroment encounter null
        if (buf == null) {
            DebugLog.debug("loadJson", "attempting to load json using JUnitHelper: ");
            // The fallback reads a text file of the same name through TextFileReader, for runs
            // without an Android context.
            buf = TextFileReader.readTextFileFromAlt("transaction_details_array.json").toCharArray();
        }
        try {
            // Surrounding whitespace is trimmed before parsing; a missing "types" object throws
            // here and is handled by the catch below.
            JSONObject rootObject = new JSONObject(String.valueOf(buf).trim());
            transactionDefinition = rootObject.getJSONObject(TYPES);
            jsonVersion = rootObject.optInt("version");
        } catch (JSONException e) {
            DebugLog.error("TransactionCompiler", "error loading Json");
        }
    }

    /**
     * Returns null when no template can be found. Injection errors are swallowed, so translation
     * then goes on with whatever fields were injected so far. Injectors add fields to the caller's
     * transactionJSON, so the input object is changed as a side effect.
     */
    public JSONObject translate(JSONObject transactionJSON) {

        JSONObject translatedTransaction = null;
        String transactionId;
        JSONObject defaultSection;
        try {
            // transaction_type wins over preauth_type when both are present.
            if (transactionJSON.has(TRANSACTION_TYPE)) {
                transactionId = transactionJSON.getString(TRANSACTION_TYPE);
            } else if (transactionJSON.has(PREAUTH_TYPE)) {
                transactionId = transactionJSON.getString(PREAUTH_TYPE);
            } else {
                transactionId = DEFAULT;
            }

            // Example: {"preauth_type":"x"} with no "x" in the definitions uses the "default"
            // template. If "default" is missing as well, getJSONObject throws and null is
            // returned.
            if (!transactionDefinition.has(transactionId)) {
                transactionId = DEFAULT;
            }
            defaultSection = transactionDefinition.getJSONObject(transactionId);
            if (defaultSection == null) {
                return translatedTransaction;
            }

        } catch (JSONException e) {
            return translatedTransaction;
        }

        try {
            // The copy is made through a toString round trip, so removing "@inject" below and
            // translating do not touch the shared definition.
            translatedTransaction = new JSONObject(defaultSection.toString());

            // Do injectors
            JSONObject injectionSection = defaultSection.getJSONObject(INJECT);

            if (injectionSection != null) {
                Iterator<String> iterator = injectionSection.keys();
                while (iterator.hasNext()) {
                    String injectedField = iterator.next();
                    String injectorMethod = injectionSection.getString(injectedField);
                    // The field value in "@inject" is the injector key. A null result leaves the
                    // field unset, while an empty object is still written.
                    JSONObject translated_preprocessor = injectors.get(injectorMethod).execute(transactionJSON);
                    if (translated_preprocessor != null) {
                        transactionJSON.put(injectedField, translated_preprocessor);
                    }
                }
                // Dropped so the injector table itself is not translated as if it were template
                // content.
                translatedTransaction.remove(INJECT);
            }

        } catch (JSONException e) {

        }

        // Runs after injection so expressions can refer to the injected fields.
        translatedTransaction = translate(translatedTransaction, transactionJSON);

        String transactionDisplayType;
        try {
            // Errors here, such as a missing cc_foreign_amount on a card payout, only mean that no
            // display type is added.
            transactionDisplayType = getTransactionDisplayType(transactionJSON);

            if (transactionDisplayType != null) {
                translatedTransaction.put(TRANSACTION_DISPLAY_TYPE, transactionDisplayType);
            }
        } catch (JSONException e) {

        }

        return translatedTransaction;
    }

    /**
     * Builds a new object and copies only string, object, array and boolean values. Strings are
     * evaluated, and objects and arrays are translated recursively. Numbers and JSON nulls are
     * dropped. Example: {"a":"x","n":3,"f":true} yields keys a and f only. A nested object that
     * returns null is left out, and a JSONException nulls the whole result.
     */
    private JSONObject translate(JSONObject translatedJSONObject, JSONObject transactionJSON) {

        JSONObject out = new JSONObject();

        for (Iterator<String> keys = translatedJSONObject.keys(); keys.hasNext(); ) {

            String key = keys.next();
            try {
                Object value = translatedJSONObject.get(key);

                if (value instanceof String) {
                    out.put(key, translateSingle((String) value, transactionJSON));
                }

                // If it's a json-object then
                else if (value instanceof JSONObject) {
                    final JSONObject translated =
                            translate((JSONObject) value, transactionJSON);
                    if (translated != null) {
                        out.put(key, translated);
                    }
                }

                // If it's a json-array then
                else if (value instanceof JSONArray) {
                    final JSONArray translated_arr =
                            translateMultiple((JSONArray) value, transactionJSON);
                    if (translated_arr != null) {
                        out.put(key, translated_arr);
                    }
                } else if (value instanceof Boolean) {
                    out.put(key, value);
                }

            } catch (JSONException e) {
                // Stops at the first failing key and discards everything built so far, rather than
                // returning a partial object.
                out = null;
                break;
            }
        }
        return out;
    }

    /**
     * Keeps element order for strings, objects and nested arrays. Numbers, booleans and elements
     * whose read throws are skipped, so the result can be shorter than the input.
     */
    private JSONArray translateMultiple(JSONArray translatedJSONArray, JSONObject transactionJSON) {

        JSONArray translated = new JSONArray();

        for (int i = 0; i < translatedJSONArray.length(); i++) {
            try {
                Object child = translatedJSONArray.get(i);
                if (child instanceof String) {
                    translated.put(translateSingle((String) child, transactionJSON));
                } else if (child instanceof JSONObject) {
                    translated.put(translate((JSONObject) child, transactionJSON));
                } else if (child instanceof JSONArray) {
                    translated.put(translateMultiple((JSONArray) child, transactionJSON));
                }
            } catch (JSONException ignored) {
            }

        }
        return translated;
    }

    /**
     * Parses the template string into a token tree and evaluates it against the transaction; a
     * null evaluation becomes the empty string, so string fields are always non-null.
     */
    private String translateSingle(String value, JSONObject transactionJSON) {

        Token root = parser.parse(value);

        String result = root.value(transactionJSON);

        if (result == null) {
            result = "";
        }
        return result;
    }


    /**
     * Computes an object from the transaction, or null, which leaves the injected field unset.
     */
    interface PreprocessorFunction {
        JSONObject execute(JSONObject transactionJSON);
    }

    private void createPreprocessorsFunctions() {

        injectors = new HashMap<>();

        // These keys must match the values used in the templates' "@inject" sections; an
        // unregistered key finds no function in this map.
        injectors.put("@MERCHANT_LOOKUP", pfmFunction());
        injectors.put("@CREDITCARD_PAYOUT_CATEGORY", payoutCategoryFunction());
        injectors.put("@CREDITCARD_PREAUTH_CATEGORY", preauthCategoryFunction());
        injectors.put("@TRANSFERS_CART", transfersCart());
        injectors.put("@RESERVED_AMOUNT", reservedAmount());
    }

    /**
     * Reads transaction_type_details, which holds a JSON text string that is parsed here.
     * isForeignFee and isOnline throw when cc_foreign_amount or cc_category is missing, which
     * makes the whole result null.
     */
    private PreprocessorFunction payoutCategoryFunction() {
        return new PreprocessorFunction() {
            @Override
            public JSONObject execute(JSONObject transactionJSON) {
                JSONObject out = new JSONObject();
                JSONObject transactionTypeDetails;
                try {
                    transactionTypeDetails = new JSONObject(transactionJSON.getString(TRANSACTION_TYPE_DETAILS));
                    boolean isAmountFx = isForeignFee(transactionTypeDetails);
                    boolean isOnlineTransaction = isOnline(transactionTypeDetails);
                    boolean isAtm = isAtm(transactionTypeDetails);
                    out.put(SUBJECT, transactionTypeDetails.optString("cc_merchant_name"));
                    if (isAtm) {
                        out.put(TRANSACTION_ICON, "icon_atm");
                        out.put(DETAIL_ICON, "icon_tx_atm");
                        out.put(TITLE, "atm_transaction");
                        out.put(ATM_FEE, ATM_TRANSACTION_FEE_FREE);
                        out.put(BACKGROUND, "image_bg_atm");
                        out.put(FIND_ATM, FIND_ATM_ID);
                    } else {

                        // Four titles from the foreign and online flags: both gives the fx_online
                        // title, foreign alone gives fx, online alone gives online, and neither
                        // gives the plain payout title.
                        if (isAmountFx && isOnlineTransaction) {
                            out.put(TITLE, "creditcard_payout_fx_online");
                        } else if (isAmountFx) {
                            out.put(TITLE, "creditcard_payout_fx");
                        } else if (isOnlineTransaction) {
                            out.put(TITLE, "creditcard_payout_online");
                        } else {
                            out.put(TITLE, "creditcard_payout");
                        }
                    }

                    // Runs after the ATM branch, so a wallet transaction that is also an ATM one
                    // gets the shopping icons in place of the ATM icons. The subject falls back to
                    // the merchant name when the top-level subject is blank after trimming.
                    if (isApplePay(transactionTypeDetails)) {

                        String subjectTitle = transactionJSON.optString(SUBJECT).trim().length() > 0 ? transactionJSON.optString(SUBJECT) : transactionTypeDetails.optString("cc_merchant_name");
                        out.put(SUBJECT, subjectTitle);
                        out.put(TRANSACTION_ICON, "icon_shopping");
                        out.put(DETAIL_ICON, "icon_tx_shopping");

                        if (isAmountFx && isOnlineTransaction) {
                            out.put("applepay_title", "creditcard_payout_fx_online_apple_pay");
                        } else if (isAmountFx && !isOnlineTransaction) {
                            out.put("applepay_title", "creditcard_payout_fx_apple_pay");
                        } else if (!isAmountFx && isOnlineTransaction) {
                            out.put("applepay_title", "creditcard_payout_online_apple_pay");
                        } else {
                            out.put("applepay_title", "creditcard_payout_apple_pay");
                        }
                    }

                    // cc_sequence is copied only when cc_type is "00" and the sequence is
                    // non-empty; optString gives "" when the key is absent.
                    String sequence = getCcSequence(transactionTypeDetails);
                    if (hasBonusDetails(transactionTypeDetails)) {
                        if (sequence != null && !sequence.isEmpty()) {
                            out.put(CC_SEQUENCE, sequence);
                        }
                    }

                } catch (JSONException e) {
                    out = null;
                }
                return out;
            }
        };
    }


    /**
     * Same pattern for preauth_type_details. Wallet data goes under separate applepay_* keys and
     * leaves the base subject, icons and title as they are.
     */
    private PreprocessorFunction preauthCategoryFunction() {
        return new PreprocessorFunction() {
            @Override
            public JSONObject execute(JSONObject transactionJSON) {
                JSONObject out = new JSONObject();
                JSONObject transactionTypeDetails;
                try {
                    transactionTypeDetails = new JSONObject(transactionJSON.getString(PREAUTH_TYPE_DETAILS));
                    out.put(SUBJECT, transactionTypeDetails.optString("cc_merchant_name"));
                    boolean isAtm = isAtm(transactionTypeDetails);
                    if (isAtm) {
                        out.put(TRANSACTION_ICON, "icon_atmpreauth");
                        out.put(DETAIL_ICON, "icon_tx_atmpreauth");
                        out.put(TITLE, "creditcard_preauth_atm");
                        out.put(BACKGROUND, "image_bg_atm");
                    } else {
                        out.put(TITLE, "creditcard_preauth");
                        out.put(TRANSACTION_ICON, "icon_pending");
                        out.put(DETAIL_ICON, "icon_tx_preauth");
                    }

                    if (isApplePay(transactionTypeDetails)) {

                        String applePaySubject = transactionJSON.optString(SUBJECT).trim().length() > 0 ? transactionJSON.optString(SUBJECT) : transactionTypeDetails.optString("cc_merchant_name");
                        out.put("applepay_subject", applePaySubject);
                        out.put("applepay_transaction_icon", "icon_applepay");
                        out.put("applepay_detail_icon", "icon_applepay");
                        out.put("applepay_title", "creditcard_preauth_apple_pay");
                    }

                    String sequence = getCcSequence(transactionTypeDetails);
                    if (hasBonusDetails(transactionTypeDetails)) {
                        if (sequence != null && !sequence.isEmpty()) {
                            out.put(CC_SEQUENCE, sequence);
                        }
                    }
                } catch (JSONException e) {
                    out = null;
                }
                return out;
            }
        };
    }

    /**
     * Fills the detail screen keys only for a barzahlen source. Any other preauth gets an empty
     * object, which translate still injects, while a missing preauth_type_details gives null.
     */
    private PreprocessorFunction reservedAmount() {
        return new PreprocessorFunction() {
            @Override
            public JSONObject execute(JSONObject transactionJSON) {
                JSONObject out = new JSONObject();
                JSONObject transactionTypeDetails;
                try {
                    transactionTypeDetails = new JSONObject(transactionJSON.getString(PREAUTH_TYPE_DETAILS));
                    boolean isBarzahlen = isBarzahlen(transactionTypeDetails);
                    if (isBarzahlen) {
                        out.put(TITLE, "barzahlen_reserved_amount_txdetails_title");
                        out.put("subtitle", "barzahlen_reserved_amount_txdetails_header");
                        out.put("icon", "icon_pending");
                        out.put("icon_header", "icon_tx_preauth");
                        out.put("background", "image_bg_cashpay");
                        out.put("question_1", "barzahlen_reserved_amount_what_is_reserved");
                        out.put("answer_1", "barzahlen_reserved_amount_explanation");
                        out.put("question_2", "barzahlen_reserved_amount_txdetails_what_is");
                        out.put("answer_2", "barzahlen_cashout_fees_txdetails_explanation");
                        out.put("reserved_at", "barzahlen_reserved_amount_txdetails_from_date");
                        out.put("action_view", "action_barcode_display");
                        out.put("action_view_title", "barzahlen_reserved_amount_txdetails_code");
                    }
                } catch (JSONException e) {
                    out = null;
                }
                return out;
            }
        };
    }

    /**
     * The checks run in a fixed order. A routing type containing both "DIRECT_DEBIT" and "SEPA"
     * gets the direct debit type, because that check comes before the SEPA one. A routing type
     * that matches none gives an empty object. Missing details, beneficiary or routing_type give
     * null.
     */
    private PreprocessorFunction transfersCart() {
        return new PreprocessorFunction() {
            @Override
            public JSONObject execute(JSONObject transactionJSON) {
                JSONObject out = new JSONObject();
                try {
                    if (isAcceptGiro(transactionJSON)) {
                        out.put("type", "transfers_cart_structured_reference");
                    } else if (isDirectDebit(transactionJSON)) {
                        out.put("type", "transfers_cart_direct_debit");
                    } else if (isSEPA(transactionJSON)) {
                        out.put("type", "transfers_cart_credit_transfer");
                    }
                } catch (JSONException e) {
                    out = null;
                }
                return out;
            }
        };
    }

    /**
     * Missing keys read as "" through optString, so the result is true only when cc_type equals
     * CC_TYPE_ATM_VALUE or cc_category equals CC_CATEGORY_ATM_VALUE.
     */
    private boolean isAtm(JSONObject transactionTypeDetails) {

        String isAtm = transactionTypeDetails.optString(CC_TYPE);
        String isOnline = transactionTypeDetails.optString(CC_CATEGORY);

        return isAtm.equals(CC_TYPE_ATM_VALUE) || isOnline.equals(CC_CATEGORY_ATM_VALUE);
    }

    /**
     * Throws when the key is absent. Only an Integer counts as foreign: 5 gives true, 0 gives
     * false, and a string "5" or a double 1.5 gives false.
     */
    private boolean isForeignFee(JSONObject transactionJSONDetails) throws JSONException {

        Object foreignValue = transactionJSONDetails.get(CC_FOREIGN_AMOUNT);

        if (foreignValue instanceof Integer) {
            return transactionJSONDetails.getInt(CC_FOREIGN_AMOUNT) != 0;
        }
        return false;
    }

    private boolean hasBonusDetails(JSONObject transactionTypeDetails) throws JSONException {

        String atmType = transactionTypeDetails.optString(CC_TYPE);
        // optString never returns null, so this reduces to an equality test with "00".
        return atmType != null && CC_TYPE_FOR_BONUS_SECTION.equals(atmType) ? true : false;
    }

    /**
     * Unlike isAtm, this uses getString, so a missing cc_category throws instead of giving false.
     */
    protected boolean isOnline(JSONObject ccDetails) throws JSONException {
        String value = ccDetails.getString(CC_CATEGORY);
        return CC_CATEGORY_ONLINE_VALUE.equals(value);
    }

    private String getCcSequence(JSONObject transactionDetails) throws JSONException {
        return transactionDetails.optString(CC_SEQUENCE);
    }

    /**
     * Each of these three checks parses the details and beneficiary strings again and throws if
     * any level is missing.
     */
    private boolean isSEPA(JSONObject transactionJSON) throws JSONException {

        JSONObject transactionDetails = new JSONObject(transactionJSON.getString(TRANSACTION_TYPE_DETAILS));
        JSONObject beneficiary = new JSONObject(transactionDetails.getString("beneficiary"));
        String routingType = beneficiary.getString("routing_type");
        return routingType.contains("SEPA");
    }

    private boolean isAcceptGiro(JSONObject transactionJSON) throws JSONException {
        JSONObject transactionDetails = new JSONObject(transactionJSON.getString(TRANSACTION_TYPE_DETAILS));
        JSONObject beneficiary = new JSONObject(transactionDetails.getString("beneficiary"));
        String routingType = beneficiary.getString("routing_type");
        return routingType.contains("STREF");
    }

    private boolean isDirectDebit(JSONObject transactionJSON) throws JSONException {
        JSONObject transactionDetails = new JSONObject(transactionJSON.getString(TRANSACTION_TYPE_DETAILS));
        JSONObject beneficiary = new JSONObject(transactionDetails.getString("beneficiary"));
        String routingType = beneficiary.getString("routing_type");
        return routingType.contains("DIRECT_DEBIT");
    }

    public boolean isApplePay(JSONObject transactionDetails) {
        String walletId = transactionDetails.optString(CC_WALLET_IDENTIFIER);
        return CC_WALLET_VALUE.equals(walletId);
    }

    /**
     * Reads card fields from the top-level transaction, not from the nested details string.
     * Example: "creditcard_payout" with cc_type "01" and cc_foreign_amount 0 gives
     * "creditcard_atm_withdrawal"; with an amount of 7 it gives the _foreign variant. Types not
     * listed below are returned unchanged.
     */
    private String getTransactionDisplayType(JSONObject transactionJSON) throws JSONException {

        String result = null;
        try {
            result = transactionJSON.getString(TRANSACTION_TYPE);
        } catch (JSONException ignored) {
            // A missing transaction_type returns null, so translate adds no display type.
            return result;
        }

        switch (result) {
            case "creditcard_payout":
                if (isAtm(transactionJSON)) {
                    result = (isForeignFee(transactionJSON)) ? "creditcard_atm_withdrawal_foreign" : "creditcard_atm_withdrawal";
                    break;
                }

                if (isForeignFee(transactionJSON)) {
                    result = result + "_foreign";
                }

                break;

            case "creditcard_preauth":
                // The online check comes first and throws if cc_category is missing, so ATM
                // preauths need that key present.
                if (isOnline(transactionJSON)) {
                    result = result + "_online";
                } else if (isAtm(transactionJSON)) {
                    result = result + "_atm_withdrawal";
                }
                break;

            case "short_term_payout":
                // Only subjects that begin with the exact prefix "Teil" get the _partial suffix.
                String subject = transactionJSON.getString("subject");
                if (subject.startsWith("Teil")) {
                    result = result + "_partial";
                }
                break;

        }

        return result;
    }

    /**
     * Prefers transaction details over preauth details. ATM transactions get fixed ATM details,
     * and other transactions are looked up by cc_merchant_category, which must be present. Any
     * Throwable, including a missing category, makes the result null.
     */
    private PreprocessorFunction pfmFunction() {
        return new PreprocessorFunction() {
            @Override
            public JSONObject execute(JSONObject detailJSON) {
                try {
                    JSONObject out = null;
                    JSONObject transaction_details;
                    if (detailJSON.has(TRANSACTION_TYPE_DETAILS)) {
                        transaction_details = new JSONObject(detailJSON.getString(TRANSACTION_TYPE_DETAILS));
                    } else if (detailJSON.has(PREAUTH_TYPE_DETAILS)) {
                        transaction_details = new JSONObject(detailJSON.getString(PREAUTH_TYPE_DETAILS));
                    } else {
                        return null;
                    }

                    String categoryIdText = transaction_details.getString("cc_merchant_category");
                    PFMHelper.PFMDetails pfmDetails;

                    if (isAtm(transaction_details)) {
                        pfmDetails = new PFMHelper.PFMDetails(
                                "icon_atm", "icon_tx_atm",
                                PFMHelper.PFMDetails.CATEGORY.ATM.name(), PFMHelper.atmLabel,
                                "image_bg_atm", PFMHelper.PFMDetails.CATEGORY.ATM.getValue());
                    } else {
                        pfmDetails = PFMHelper.detailsForCategoryIdText(categoryIdText);
                    }

                    // Assembles the injected object as JSON text with five keys: code,
                    // transaction_icon, detail_icon, description and background. It is then
                    // parsed.
                    String resultJson = "{ \"code\": \"" + pfmDetails.getId() + "\",\n" +
                            "                \"transaction_icon\": \"" + pfmDetails.getIcon() + "\",\n" +
                            "                \"detail_icon\": \"" + pfmDetails.getTransactionIcon() + "\",\n" +
                            "                \"description\": \"" + pfmDetails.getLabel() + "\",\n" +
                            "                \"background\": \"" + pfmDetails.getBackgroundImage() + "\" }";
                    out = new JSONObject(resultJson);
                    return out;
                } catch (Throwable t) {
                    return null;
                }
            }
        };
    }

    /**
     * Uses optString, so a missing source gives "" and the check is false.
     */
    private boolean isBarzahlen(JSONObject transactionDetails) {
        String source = transactionDetails.optString("source");
        return BARZAHLEN_SOURCE.equals(source);
    }

}
