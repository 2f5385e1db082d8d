/*
 * Turns one JSON section of a transaction's details into a list of display parts.
 * getTransactionDetailPart reads the section's "view" string, uses it to pick a builder from a
 * static map that is filled on first use, and passes the section's "data" string to that builder.
 * Each builder parses the string itself: most as a JSON object, the plain-text builder as a JSON
 * array. Builders return null rather than an empty list when the data is inactive, incomplete or
 * malformed, and they log failures through DebugLog instead of throwing. Recipient labels come
 * from string resources, read through an application context taken once when the class
 * initializes.
 */
package com.talvenia.selravio.data.entities.transactiondetails;

import android.content.Context;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailPart;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailsPartExchange;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailsPartRecipient;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailsPartText;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailsPartTitle;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.TransactionDetailsPartActionCash;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.TransactionDetailsPartActionDebitReturn;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.TransactionDetailsPartActionFindAtm;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.TransactionDetailsPartActionHelp;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.TransactionDetailsPartActionLoans;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.TransactionDetailsPartActionPayment;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.TransactionDetailsPartBonus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.InputValidator;
import unnamed.LocaleFormatter;
import unnamed.TextFormatUtils;

public class DetailsPartsFactory {

    public static final String VIEW_ID = "view";
    public static final String DATA_ID = "data";
    public static final String ACTIVE_ID = "active";
    public static final String TITLE_ID = "title";
    public static final String IBAN_TITLE_ID = "iban_title";
    public static final String IBAN_ID = "iban";
    public static final String NAME_ID = "name";
    public static final String RECIPIENT_ID = "recipient";
    public static final String ANSWER = "answer";
    public static final String QUESTION_ANSWER_ID = "question_answer";
    public static final String TRANSACTION_TITLE_ID = "transaction_title";
    public static final String TEXT_ID = "text";
    public static final String RECIPIENT_TITLE_ID = "recipient_title";
    public static final String SUBJECT_ID = "subject";
    public static final String SUBJECT_TITLE_ID = "subject_title";
    public static final String PRINT = "print";

    public static final String FOREIGN_AMOUNT_ID = "foreign_amount";
    public static final String FX_EXCHANGE_RATE = "fx_exchange_rate";
    public static final String EXCHANGE_RATE_ID = "exchange_rate";
    public static final String CURRENCY_ID = "currency";
    public static final String FOREIGN_CURRENCY_ID = "foreign_currency";
    public static final String TEXT_QUESTION_ANSWER = "text_question_answer";
    public static final String QUESTION_ID = "question";
    public static final String MESSAGE_ID = "message";
    public static final String QUESTION_ADDITIONAL_ID = "question_additional";
    public static final String ANSWER_ADDITIONAL = "answer_additional";
    public static final String BONUS_SECTION = "bonus";
    /**
     * Key inside the bonus section's data whose text becomes the bonus part; it is private because
     * only the bonus builder reads it.
     */
    private static final String KEY_BONUS_SECTION = "cc_sequence";

    public static final String ACTION_SEND_MONEY = "action_send_money";
    public static final String ACTION_BARCODE_GENERATION = "action_barcode_generation";
    /**
     * Private because it is used only as the map key for the cash-action builder.
     */
    private static final String ACTION_BARCODE_DISPLAY = "action_barcode_display";
    public static final String ACTION_RETURN_DIRECT_DEBIT = "action_return_direct_debit";
    public static final String ACTION_MONEY_SERVICES = "action_money_services";
    public static final String ACTION_FIND_ATM = "action_find_atm";
    public static final String RECIPIENT_DETAILS = "recipient_details";
    /**
     * Read once during static initialization, so every later getString call for labels uses this
     * same context.
     */
    private static Context context = MyApplication.getAppContext();

    /**
     * Contract for every entry in the builder map: take the raw "data" string of one section and
     * return its parts, or null when the section yields nothing.
     */
    interface DetailsPartBuilder {
        public List<TransactionDetailPart> buildTxPart(String data);
    }

    /**
     * Stays null until the first initialize call. Keys are the "view" values that can arrive in
     * the JSON, and values are stateless builders that all callers share.
     */
    private static Map<String, DetailsPartBuilder> detailsPartsTypes = null;

    /**
     * Entry point for one section. Callers get a list of parts or null, and never an exception,
     * because every Throwable is caught here.
     */
    public static List<TransactionDetailPart> getTransactionDetailPart(JSONObject dataJO) {
        initialize();
        List<TransactionDetailPart> detailPart = null;
        try {
            String type = dataJO.getString(VIEW_ID);
            String data = dataJO.getString(DATA_ID);
            // A "view" with no registered builder makes get return null, so the call throws a
            // NullPointerException that the catch turns into a null result. A missing "view" or
            // "data" key fails the same way through JSONException.
            detailPart = detailsPartsTypes.get(type).buildTxPart(data);
        } catch (Throwable e) {
            DebugLog.error("TransactionDetails", "error creating TransactionDetails");
        }
        return detailPart;
    }

    /**
     * Fills the map on first use and keeps it for the life of the process. Later calls return at
     * once, so the builders are created only once.
     */
    private static void initialize() {
        if (detailsPartsTypes == null) {
            detailsPartsTypes = new HashMap<>();
            detailsPartsTypes.put(TRANSACTION_TITLE_ID, getDetailsPartTitle());
            detailsPartsTypes.put(TEXT_ID, getDetailsPartText());
            detailsPartsTypes.put(QUESTION_ANSWER_ID, getDetailsPartHelp());
            detailsPartsTypes.put(ACTION_SEND_MONEY, getDetailsPartActionPayments());
            detailsPartsTypes.put(ACTION_RETURN_DIRECT_DEBIT, getDetailsPartActionDebitReturn());
            detailsPartsTypes.put(ACTION_MONEY_SERVICES, getDetailsPartActionMoneyServices());
            detailsPartsTypes.put(RECIPIENT_DETAILS, getDetailsPartRecipient());

            detailsPartsTypes.put(FX_EXCHANGE_RATE, getDetailsPartFxExchangeRate());
            detailsPartsTypes.put(TEXT_QUESTION_ANSWER, getDetailsPartFxFee());

            detailsPartsTypes.put(ACTION_FIND_ATM, getDetailsPartActionFindATM());
            detailsPartsTypes.put(BONUS_SECTION, getDetailsPartBonus());
            // Barcode generation shares the money-services builder, so that view also produces a
            // loans action part.
            detailsPartsTypes.put(ACTION_BARCODE_GENERATION, getDetailsPartActionMoneyServices());
            // Barcode display is the only view that maps to the cash-action builder.
            detailsPartsTypes.put(ACTION_BARCODE_DISPLAY, getDetailsPartActionCashServices());
        }
    }

    /**
     * Builds a single payment action part from "title". The section is hidden, and null is
     * returned, only when an "active" key is present with a value other than "true".
     */
    private static DetailsPartBuilder getDetailsPartActionPayments() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {
                TransactionDetailsPartActionPayment[] actions = null;
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    // getString converts a JSON boolean to text, so both true and "true" show the
                    // action. Values such as "false", "1" or "" hide it, and when the key is
                    // absent the action is shown.
                    if (jsonObj.has("active") && !jsonObj.getString("active").equals("true")){
                        actions = null;
                    }
                    else {
                        actions = new TransactionDetailsPartActionPayment[] {
                                new TransactionDetailsPartActionPayment(
                                        jsonObj.getString(TITLE_ID))
                        };
                    }
                } catch (JSONException je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                // The array is copied into an ArrayList so the caller gets a list it can resize.
                // The result is null when the section is inactive or when parsing fails, for
                // example when "title" is missing.
                return actions != null ? new ArrayList<>(Arrays.asList(actions)) : null;
            }
        };
    }

    /**
     * Follows the same active rule as the payment builder, but yields a direct-debit return action
     * part.
     */
    private static DetailsPartBuilder getDetailsPartActionDebitReturn() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {
                TransactionDetailsPartActionDebitReturn[] actions = null;
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    if (jsonObj.has(ACTIVE_ID) && !jsonObj.getString(ACTIVE_ID).equals("true")) {
                        actions = null;
                    } else {
                        actions = new TransactionDetailsPartActionDebitReturn[]{
                                new TransactionDetailsPartActionDebitReturn(
                                        jsonObj.getString(TITLE_ID))
                        };
                    }
                } catch (JSONException je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                return actions != null ? new ArrayList<>(Arrays.asList(actions)) : null;
            }
        };
    }

    /**
     * Follows the same active rule, yielding a loans action part. It is registered for both money
     * services and barcode generation.
     */
    private static DetailsPartBuilder getDetailsPartActionMoneyServices() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {
                TransactionDetailsPartActionLoans[] actions = null;
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    if (jsonObj.has(ACTIVE_ID) && !jsonObj.getString(ACTIVE_ID).equals("true")) {
                        actions = null;
                    } else {
                        actions = new TransactionDetailsPartActionLoans[]{
                                new TransactionDetailsPartActionLoans(
                                        jsonObj.getString(TITLE_ID))
                        };
                    }
                } catch (JSONException je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                return actions != null ? new ArrayList<>(Arrays.asList(actions)) : null;
            }
        };
    }

    /**
     * Follows the same active rule, yielding a cash action part. It is registered only for barcode
     * display.
     */
    private static DetailsPartBuilder getDetailsPartActionCashServices() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {
                TransactionDetailsPartActionCash[] actions = null;
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    if (jsonObj.has(ACTIVE_ID) && !jsonObj.getString(ACTIVE_ID).equals("true")) {
                        actions = null;
                    } else {
                        actions = new TransactionDetailsPartActionCash[]{
                                new TransactionDetailsPartActionCash(
                                        jsonObj.getString(TITLE_ID))
                        };
                    }
                } catch (JSONException je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                return actions != null ? new ArrayList<>(Arrays.asList(actions)) : null;
            }
        };
    }

    /**
     * Follows the same active rule, yielding a find-ATM action part.
     */
    private static DetailsPartBuilder getDetailsPartActionFindATM() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {
                TransactionDetailsPartActionFindAtm[] actions = null;
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    if (jsonObj.has(ACTIVE_ID) && !jsonObj.getString(ACTIVE_ID).equals("true")) {
                        actions = null;
                    } else {
                        actions = new TransactionDetailsPartActionFindAtm[]{
                                new TransactionDetailsPartActionFindAtm(
                                        jsonObj.getString(TITLE_ID))
                        };


                    }
                } catch (JSONException je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                return actions != null ? new ArrayList<>(Arrays.asList(actions)) : null;
            }
        };
    }

    /**
     * Builds one recipient part from top-level subject, subject_title and recipient_title, plus a
     * nested "recipient" object holding optional name, iban, iban_title, recipient and
     * recipient_title.
     */
    private static DetailsPartBuilder getDetailsPartRecipient() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {
                    boolean recipientHasValidData = false;
                    List<TransactionDetailPart> transactionDetailsPartRecipient = null;
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    String subject = jsonObj.getString(SUBJECT_ID);
                    String recipientTitle = jsonObj.getString(RECIPIENT_TITLE_ID);
                    String subjectTitle = jsonObj.getString(SUBJECT_TITLE_ID);
                    // Because getString converts a nested object to its JSON text, this accepts
                    // either a real nested object or a string that contains JSON. Both are parsed
                    // the same way here.
                    JSONObject recipientJSON = new JSONObject(jsonObj.getString(RECIPIENT_ID));

                    // Each optional nested key that is absent becomes null. A null value is passed
                    // on to the part and is not replaced by a default.
                    String recipientName = (recipientJSON.has(NAME_ID)) ? recipientJSON.getString(NAME_ID) : null;
                    String ibanString = (recipientJSON.has(IBAN_ID)) ? recipientJSON.getString(IBAN_ID) : null;
                    String ibanTitle = (recipientJSON.has(IBAN_TITLE_ID)) ? recipientJSON.getString(IBAN_TITLE_ID) : null;
                    String recipient = (recipientJSON.has(RECIPIENT_ID)) ? recipientJSON.getString(RECIPIENT_ID) : null;
                    String recipientTitleJSON = (recipientJSON.has(RECIPIENT_TITLE_ID)) ? recipientJSON.getString(RECIPIENT_TITLE_ID) : null;

                    // A part is produced only when there is a non-empty IBAN or a non-empty
                    // recipient value. For example, a nested object with only a name yields null.
                    if ((ibanString != null && !ibanString.isEmpty()) || (recipient != null && !recipient.isEmpty())) {
                        // When no label comes with the data, it is inferred from the recipient
                        // text: an email-shaped value gets the email label and a phone-number-shaped
                        // value gets the phone label. Otherwise the label stays null or empty.
                        if (recipientTitleJSON == null || recipientTitleJSON.isEmpty()) {
                            String recipientValue = TextFormatUtils.clean(recipient);
                            if (InputValidator.isValidEmail(recipientValue))
                                recipientTitleJSON = context.getString(R.string.transaction_details_recipient_patternlockemail);
                            else if (InputValidator.matchesPhoneNumber(recipientValue))
                                recipientTitleJSON = context.getString(R.string.transaction_details_recipient_patternlockphone);
                        }

                        // When the nickname check returns true, its dialog title replaces whatever
                        // label was given or inferred above.
                        recipientTitleJSON = (isANicknameRecipient(recipient)) ?
                                context.getString(R.string.dialog_title_nickname) : recipientTitleJSON;
                        recipientHasValidData = true;
                        transactionDetailsPartRecipient = new ArrayList<>();
                        // Two titles are passed: the top-level recipient_title as a section
                        // heading and the nested, possibly inferred one as the label for the
                        // recipient value.
                        transactionDetailsPartRecipient.add(new TransactionDetailsPartRecipient(recipientName, recipientTitle, recipientTitleJSON, recipient, subject, subjectTitle, ibanString, ibanTitle));
                    }
                } catch (Throwable je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                // The flag is set only after the list is filled, so any exception thrown before
                // that point gives null.
                return recipientHasValidData ? transactionDetailsPartRecipient
                                             : null;
            }
        };
    }

    /**
     * Builds one exchange-rate part and shows the rate inverted, as units of the other currency
     * per one unit, formatted to at most six decimals.
     */
    private static DetailsPartBuilder getDetailsPartFxExchangeRate() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {
                List<TransactionDetailPart> transactionDetailsPartTextQuestionAnswer= null;
                boolean exchangeRateIsValid = true;
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    double exchangeRateInverted = 0.0;
                    String exchangeRateText = null;
                    // The rate is parsed before the emptiness checks. An empty or non-numeric
                    // "exchange_rate" therefore throws NumberFormatException, which the Throwable
                    // catch turns into a null result.
                    double exchangeRate = Double.valueOf(jsonObj.getString(EXCHANGE_RATE_ID));
                    // All four strings must be non-empty and the rate must not be zero. At this
                    // point exchangeRateInverted still holds 0.0, so the last test rejects a zero
                    // rate before the division.
                    if (!jsonObj.getString(FOREIGN_AMOUNT_ID).isEmpty() &&
                        !jsonObj.getString(EXCHANGE_RATE_ID).isEmpty() &&
                        !jsonObj.getString(CURRENCY_ID).isEmpty() &&
                        !jsonObj.getString(FOREIGN_CURRENCY_ID).isEmpty()
                        && exchangeRate != exchangeRateInverted) {
                        // Worked example: an exchange_rate of "4" gives 1 / 4 = 0.25, and "0.5"
                        // gives 2, which is then formatted by formatNumberUpTo6.
                        exchangeRateInverted = 1 / exchangeRate;
                        exchangeRateText = LocaleFormatter.formatNumberUpTo6(Double.valueOf(exchangeRateInverted));
                    }
                    else
                        exchangeRateIsValid = false;

                    if(exchangeRateIsValid) {
                        // The foreign amount and both currency codes go to the part as raw
                        // strings. Only the rate is recomputed here.
                        TransactionDetailsPartExchange exchagenRate = new TransactionDetailsPartExchange(jsonObj.getString(FOREIGN_AMOUNT_ID),
                                                                                                         exchangeRateText,
                                                                                                         jsonObj.getString(CURRENCY_ID),
                                                                                                         jsonObj.getString(FOREIGN_CURRENCY_ID));
                        transactionDetailsPartTextQuestionAnswer = new ArrayList<>();
                        transactionDetailsPartTextQuestionAnswer.add(exchagenRate);
                    }
                } catch (Throwable je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                return transactionDetailsPartTextQuestionAnswer;
            }
        };
    }

    /**
     * Registered for text_question_answer. It appends up to three parts to one list in a fixed
     * order: the message text, then question with answer, then question_additional with
     * answer_additional.
     */
    private static DetailsPartBuilder getDetailsPartFxFee() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {

                List<TransactionDetailPart> transactionDetailsPartTextQuestionAnswer= null;
                try {
                    JSONObject jsonObj = new JSONObject(data);

                    // isNull is true both for an absent key and for a JSON null, so a missing or
                    // null message is skipped without any exception.
                    if(!jsonObj.isNull(MESSAGE_ID)) {
                        if(!jsonObj.getString(MESSAGE_ID).isEmpty())
                            transactionDetailsPartTextQuestionAnswer = getTextPart(transactionDetailsPartTextQuestionAnswer, jsonObj);                    }

                    // When a question is present its "answer" key is required. If that key is
                    // missing, getString throws, and the list stays as it was before this step, so
                    // a message part added earlier is still returned.
                    if (!jsonObj.isNull(QUESTION_ID)) {
                        if(!jsonObj.getString(QUESTION_ID).isEmpty())
                            transactionDetailsPartTextQuestionAnswer = getHelpPart(transactionDetailsPartTextQuestionAnswer, jsonObj);
                    }

                    // The additional question works the same way: when present, answer_additional
                    // must also be present.
                    if (!jsonObj.isNull(QUESTION_ADDITIONAL_ID)) {
                        if(!jsonObj.getString(QUESTION_ADDITIONAL_ID).isEmpty())
                            transactionDetailsPartTextQuestionAnswer = getAdditionalHelpPart(transactionDetailsPartTextQuestionAnswer, jsonObj);
                    }
                } catch (Throwable je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                // Null only when none of the three entries is present, non-null and non-empty, or
                // when the first added entry already failed.
                return transactionDetailsPartTextQuestionAnswer;
            }
        };
    }


    /**
     * Creates the list when it is still null, then appends a help part built from question and
     * answer. Callers must keep the returned reference, because a list created here exists only
     * through that return value.
     */
    private static List<TransactionDetailPart> getHelpPart(List<TransactionDetailPart> transactionDetailsPartTextQuestionAnswer, JSONObject jsonObj) throws JSONException {
        if (transactionDetailsPartTextQuestionAnswer == null)
            transactionDetailsPartTextQuestionAnswer = new ArrayList<>();
        transactionDetailsPartTextQuestionAnswer.add(new TransactionDetailsPartActionHelp(
                                                jsonObj.getString(QUESTION_ID),
                                                 jsonObj.getString(ANSWER)));
        return transactionDetailsPartTextQuestionAnswer;
    }



    /**
     * Same lazy-create-and-append pattern as getHelpPart, reading the additional question and
     * answer keys.
     */
    private static List<TransactionDetailPart> getAdditionalHelpPart(List<TransactionDetailPart> transactionDetailsPartTextQuestionAnswer, JSONObject jsonObj) throws JSONException {
        if (transactionDetailsPartTextQuestionAnswer == null)
            transactionDetailsPartTextQuestionAnswer = new ArrayList<>();
        transactionDetailsPartTextQuestionAnswer.add(new TransactionDetailsPartActionHelp(
                jsonObj.getString(QUESTION_ADDITIONAL_ID),
                jsonObj.getString(ANSWER_ADDITIONAL)));
        return transactionDetailsPartTextQuestionAnswer;
    }

    /**
     * Same lazy-create-and-append pattern, adding a text part that holds "message".
     */
    private static List<TransactionDetailPart> getTextPart(List<TransactionDetailPart> transactionDetailsPartTextQuestionAnswer, JSONObject jsonObj) throws JSONException {
        if (transactionDetailsPartTextQuestionAnswer == null)
            transactionDetailsPartTextQuestionAnswer = new ArrayList<>();
        transactionDetailsPartTextQuestionAnswer.add(new TransactionDetailsPartText(
                                        jsonObj.getString(MESSAGE_ID)));
        return transactionDetailsPartTextQuestionAnswer;
    }


    /**
     * Registered for question_answer. It pairs "title" as the question with "answer" as the reply,
     * and either key missing gives null.
     */
    private static DetailsPartBuilder getDetailsPartHelp() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {
                List<TransactionDetailPart> transactionDetailsPartActionHelp = null;
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    TransactionDetailsPartActionHelp help=
                            new TransactionDetailsPartActionHelp(
                                            jsonObj.getString(TITLE_ID),
                                            jsonObj.getString(ANSWER));
                    transactionDetailsPartActionHelp = new ArrayList<>();
                    transactionDetailsPartActionHelp.add(help);
                } catch (Throwable je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                return transactionDetailsPartActionHelp;
            }

            };
        }

    /**
     * Expects a JSON array of strings and merges them into a single text part.
     */
    private static DetailsPartBuilder getDetailsPartText() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {
                List<TransactionDetailPart> transactionDetailsPartTextList = null;
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    String joinedText = "";
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        String text = jsonArray.getString(i);
                        if (text != null && !text.isEmpty()) {
                            // Every non-empty entry is followed by a newline. For example,
                            // ["Paid", "", "Card"] becomes "Paid\nCard\n", with the trailing
                            // newline kept.
                            joinedText += text + "\n";
                        }
                    }
                    // An empty array, or one whose entries are all empty, yields null instead of a
                    // blank text part.
                    if (joinedText != null && !joinedText.isEmpty()) {
                        TransactionDetailsPartText transactionDetailsPartText =
                                new TransactionDetailsPartText(joinedText);
                        transactionDetailsPartTextList = new ArrayList<>();
                        transactionDetailsPartTextList.add(transactionDetailsPartText);
                    }

                } catch (Throwable je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                return transactionDetailsPartTextList;
            }
        };
    }

    /**
     * Builds one title part. A missing "title" throws and gives null.
     */
    private static DetailsPartBuilder getDetailsPartTitle() {
        return new DetailsPartBuilder() {
            @Override
            public List<TransactionDetailPart> buildTxPart(String data) {
                List<TransactionDetailPart> transactionDetailsPartTitle = null;
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    // Only the value "true" (or a JSON true, which getString converts to that
                    // text) makes the title printable. An absent "print" key means not printable.
                    boolean printable = jsonObj.has(PRINT)? jsonObj.getString(PRINT).equals("true") : false;
                    TransactionDetailsPartTitle transactionDetailsPartTitleTemp =
                            new TransactionDetailsPartTitle(
                                    jsonObj.getString(TITLE_ID),
                                    printable);
                    transactionDetailsPartTitle = new ArrayList<>();
                    transactionDetailsPartTitle.add(transactionDetailsPartTitleTemp);

                } catch (Throwable je) {
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                return transactionDetailsPartTitle;
            }
        };
    }



    /**
     * Builds a bonus part from the cc_sequence text inside the bonus section.
     */
    private static DetailsPartBuilder getDetailsPartBonus(){
        return new DetailsPartBuilder(){

            @Override
            public List<TransactionDetailPart> buildTxPart(String data){
                List<TransactionDetailPart> transactionDetailPartBonus = null;

                try{
                    JSONObject jsonObj = new JSONObject(data);
                    // optString returns an empty string for an absent key, so a section without
                    // cc_sequence produces null rather than a part.
                    String bonus = jsonObj.optString(KEY_BONUS_SECTION);
                    if(bonus != null && !bonus.isEmpty()) {
                        TransactionDetailsPartBonus transactionDetailsPartBonusTemp =
                                new TransactionDetailsPartBonus(
                                        jsonObj.optString(KEY_BONUS_SECTION));
                        transactionDetailPartBonus = new ArrayList<>();
                        transactionDetailPartBonus.add(transactionDetailsPartBonusTemp);
                    }

                }catch (JSONException je){
                    DebugLog.error("TransactionDetails", "error creating TransactionDetails");
                }
                return transactionDetailPartBonus;
            }
        };
    }

    /**
     * The recipient builder uses this to decide whether the nickname dialog title should replace
     * the recipient label.
     */
    public static boolean isANicknameRecipient(String recipient){
        Boolean isNickname = false;
        if(recipient != null){
            // The cleaned value is not evaluated; no recipient is reported as a nickname.
            TextFormatUtils.clean(recipient);
        }
        return isNickname;
    }

}
