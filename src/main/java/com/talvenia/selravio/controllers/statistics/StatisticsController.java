/*
 * Classifies a transaction from its details model into a display type and a statistics category,
 * and loads pages of related transactions for the details screen. resolveDisplayType maps the
 * model's type string to a TransactionDisplayType. It also refines plain credit card payouts by
 * card type, category and foreign amount. resolveStatisticType and loadTransactionsByType both
 * switch on that result. Each display type picks a loader class and an argument list built from
 * the model, and every load goes through the one Repository field with the caller's page and
 * callback. A null or unhandled type is reported through the callback as a technical error, and
 * nothing is loaded.
 */
package com.talvenia.selravio.controllers.statistics;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.entities.transactiondetails.TransactionDetails;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ApiCallbacks.ResultCallback;
import unnamed.GetFilteredTransactionsAction;
import unnamed.FilteredTransactionsLoader;
import unnamed.ShortTermTransactionsLoader;
import unnamed.KeyFilteredTransactionsLoader;
import unnamed.MultiKeyFilteredTransactionsLoader;
import unnamed.PairFilteredTransactionsLoader;
import unnamed.InputValidator;
import unnamed.LocalRepository;
import unnamed.Repository;

public class StatisticsController {

    /**
     * Loads expandable transactions to be shown within transaction details.
     */
    public void loadTransactionsOfType(TransactionDetails details, TransactionDisplayType type, ResultCallback<ResultTransactionsFiltered> callback) {
        // Always starts at page 0 and uses the type the caller passes instead of resolving it from
        // the model; later pages go through loadTransactions.
        loadTransactionsByType(details.getDetailModel(), type, 0, callback);
    }

    /**
     * Loads more expandable transactions to be shown within transaction details.
     */
    public void loadTransactions(TransactionDetailsModel model, int page, ResultCallback<ResultTransactionsFiltered> callback) {
        // The type is resolved again from the model on every page, using the same rules as
        // resolveDisplayTypeFromDetails.
        TransactionDisplayType type = resolveDisplayType(model);
        loadTransactionsByType(model, type, page, callback);
    }

    /**
     * Resolves display type value out of details object entity.
     */
    public TransactionDisplayType resolveDisplayTypeFromDetails(TransactionDetails details) {
        TransactionDisplayType type = null;
        final TransactionDetailsModel model = details.getDetailModel();
        // A details object without a model gives null instead of a type.
        if (model != null) {
            type = resolveDisplayType(model);
        }
        return type;
    }

    /**
     * Resolves display type from model object entity.
     */
    public TransactionDisplayType resolveDisplayType(TransactionDetailsModel model) {
        TransactionDisplayType displayType = null;
        final String type = model.getType();

        // A null type returns null early; an unknown string also gives null, through fromString.
        if (type == null) return displayType;

        displayType = TransactionDisplayType.fromString(type);

        // Only the plain "creditcard_payout" string is refined, while the online and foreign
        // strings map directly; the refined result is null when the card type is not "00", "18" or
        // "01".
        if (displayType == TransactionDisplayType.CREDIT_CARD_PAYOUT) {
            displayType = resolveCreditCardType(model);
        }

        return displayType;
    }

    /**
     * Resolves the credit card display type from the credit card type, category and foreign amount.
     */
    private TransactionDisplayType resolveCreditCardType(TransactionDetailsModel model) {
        TransactionDisplayType internalType = null;

        // "00" and "18" are treated as credit card payout, "01" as ATM withdrawal
        String type = model.getCc_type();
        if ("00".equals(type) || "18".equals(type)) {
            // Order matters: a "T" category wins over a foreign amount, so card type "18" with
            // category "t" and foreign amount 500 gives CREDIT_CARD_PAYOUT_ONLINE.
            if ("T".equalsIgnoreCase(model.getCc_category())) {
                internalType = TransactionDisplayType.CREDIT_CARD_PAYOUT_ONLINE;
            } else if (isForeignAmount(model)) {
                internalType = TransactionDisplayType.CREDIT_CARD_PAYOUT_FOREIGN;
            } else {
                internalType = TransactionDisplayType.CREDIT_CARD_PAYOUT;
            }
        } else if ("01".equals(type)) {
            // Credit card withdrawn
            if (isForeignAmount(model)) {
                internalType = TransactionDisplayType.CREDIT_CARD_ATM_WITHDRAWAL_FOREIGN;
            } else {
                internalType = TransactionDisplayType.CREDIT_CARD_ATM_WITHDRAWAL;
            }
        }

        // Any other card type, including null, leaves the result null.
        return internalType;
    }

    /**
     * Checks if given transaction is in foreign amount.
     */
    private boolean isForeignAmount(TransactionDetailsModel model) {
        // Any non-zero foreign amount, positive or negative, counts as foreign.
        return model.getCc_foreign_amount() != 0;
    }

    /**
     * Resolves statistic for details object.
     */
    public TypeStatistical resolveStatisticType(TransactionDetailsModel model) {

        // UNDEFINED is the fallback for an unresolved type and for display types not listed below,
        // such as the preauth types and INTERNAL_TRANSFER_PREAUTH.
        TypeStatistical typeStatistical = TypeStatistical.UNDEFINED;
        TransactionDisplayType displayType = resolveDisplayType(model);

        if (displayType == null) return typeStatistical;

        switch (displayType) {
            case BONUS:
                typeStatistical = TypeStatistical.BONUS;
                break;
            case CREDIT_CARD_PAYOUT:
            case CREDIT_CARD_PAYOUT_ONLINE:
            case CREDIT_CARD_PAYOUT_FOREIGN:
                typeStatistical = TypeStatistical.SPENDING;
                break;
            case CREDIT_CARD_ATM_WITHDRAWAL:
            case CREDIT_CARD_ATM_WITHDRAWAL_FOREIGN:
                typeStatistical = TypeStatistical.WITHDRAWN;
                break;
            case SHORT_TERM_PAYIN:
            case SHORT_TERM_FEE:
            case SHORT_TERM_REMINDER_FEE:
            case SHORT_TERM_REVOKATION:
            case SHORT_TERM_PAYOUT_PARTIAL:
            case SHORT_TERM_PAYOUT:
            case DEBIT_INTEREST:
            case CREDITCARD_ORDER_FEE:
                // Short-term entries, debit interest and the card order fee all fall into one
                // shared category.
                typeStatistical = TypeStatistical.TOTAL_ENTRIES_WITH_ACTION;
                break;
            case CREDIT_CARD_PAYIN:
                typeStatistical = TypeStatistical.RECEIVED;
                break;
            case SELRAVIO_PAYIN:
            case SELRAVIO_PAYOUT:
                typeStatistical = TypeStatistical.REMOTE_IBAN_P2P;
                break;
            case SEPA_PAYIN:
            case PAYOUT:
                typeStatistical = TypeStatistical.REMOTE_IBAN_SEPA;
                break;
            case SEPA_CORE_DIRECT_DEBIT:
                typeStatistical = TypeStatistical.SEPA_CORE_DIRECT_DEBIT;
                break;
            default:
                typeStatistical = TypeStatistical.UNDEFINED;
                break;
        }

        return typeStatistical;
    }

    /**
     * Each constant carries the type string used in transaction data; toString returns that
     * string, while name() still returns the constant's own name.
     */
    public enum TransactionDisplayType {
        SHORT_TERM_PAYIN("short_term_payin"),
        SHORT_TERM_PAYOUT("short_term_payout"),
        SHORT_TERM_PAYOUT_PARTIAL("short_term_payout_partial"),
        SHORT_TERM_FEE("short_term_fee"),
        SHORT_TERM_REMINDER_FEE("short_term_reminder_fee"),
        SHORT_TERM_REVOKATION("short_term_revokation"),
        DEBIT_INTEREST("debit_interest"),
        CREDIT_CARD_PREAUTH("creditcard_preauth"),
        CREDIT_CARD_PREAUTH_ONLINE("creditcard_preauth_online"),
        CREDIR_CARD_PREAUTH_ATM_WITHDRAWAL("credircard_preauth_atm_withdrawal"),
        CREDIT_CARD_PAYOUT("creditcard_payout"),
        CREDIT_CARD_PAYOUT_ONLINE("creditcard_payout_online"),
        CREDIT_CARD_PAYOUT_FOREIGN("creditcard_payout_foreign"),
        CREDIT_CARD_ATM_WITHDRAWAL("creditcard_atm_withdrawal"),
        CREDIT_CARD_ATM_WITHDRAWAL_FOREIGN("creditcard_atm_withdrawal_foreign"),
        CREDIT_CARD_PAYIN("creditcard_payin"),
        BONUS("bonus"),
        SELRAVIO_PAYIN("selravio_payin"),
        SELRAVIO_PAYOUT("selravio_payout"),
        INTERNAL_TRANSFER_PREAUTH("internal_transfer_preauth"),
        SEPA_PAYIN("sepa_payin"),
        PAYOUT("payout"),
        CREDITCARD_ORDER_FEE("creditcard_order_fee"),
        SEPA_CORE_DIRECT_DEBIT("sepa_core_direct_debit");

        private final String name;

        TransactionDisplayType(String s) {
            name = s;
        }

        /**
         * Runs a linear, case-sensitive search over all constants; no match, including a null
         * argument, gives null rather than the exception that valueOf throws.
         */
        public static TransactionDisplayType fromString(String type) {

            for (TransactionDisplayType internalType : TransactionDisplayType.values()) {
                if (internalType.name.equals(type)) {
                    return internalType;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Categories that resolveStatisticType maps display types onto; UNDEFINED covers everything
     * left unmapped.
     */
    public enum TypeStatistical {
        TOTAL_ENTRIES_WITH_ACTION,
        SPENDING,
        WITHDRAWN,
        RECEIVED,
        BONUS,
        REMOTE_IBAN_SEPA,
        REMOTE_IBAN_P2P,
        SEPA_CORE_DIRECT_DEBIT,
        UNDEFINED
    }

    /**
     * One repository instance serves every load from this controller, and each call hands it a new
     * loader object.
     */
    private final Repository transactionLoader = new LocalRepository<>();

    /**
     * Loads transactions by specific criteria.
     */
    private void loadTransactionsByType(TransactionDetailsModel model, TransactionDisplayType type,
                                        int page, ResultCallback<ResultTransactionsFiltered> callback) {
        // A null type cannot be routed, so the callback gets a technical error and nothing is
        // fetched.
        if (type == null) {
            callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNDEFINED_EXCEPTION, 0));
            return;
        }

        // The interest and bonus loads use the model's raw type string as their key, not the
        // display type, for example "bonus".
        String txType = model.getType();

        switch (type) {
            case SHORT_TERM_PAYIN:
            case SHORT_TERM_PAYOUT:
            case SHORT_TERM_PAYOUT_PARTIAL:
            case SHORT_TERM_FEE:
            case SHORT_TERM_REMINDER_FEE:
            case SHORT_TERM_REVOKATION:
                loadShortTermTransactions(page, callback);
                break;
            case DEBIT_INTEREST:
            case BONUS:
                // DEBIT_INTEREST and BONUS share one loader and are told apart only by the raw
                // type string passed as the key.
                loadDebitInterestTransactions(txType, page, callback);
                break;
            case CREDIT_CARD_PAYOUT:
            case CREDIT_CARD_PAYOUT_ONLINE:
            case CREDIT_CARD_PAYOUT_FOREIGN:
            case CREDIT_CARD_PAYIN:
                loadCreditCardTransactions(model, type, page, callback);
                break;
            case CREDIT_CARD_ATM_WITHDRAWAL:
                loadAtmWithdrawals(model, page, callback);
                break;
            case CREDIT_CARD_ATM_WITHDRAWAL_FOREIGN:
                loadForeignAtmWithdrawals(model, page, callback);
                break;
            case SELRAVIO_PAYIN:
            case SELRAVIO_PAYOUT:
            case SEPA_PAYIN:
            case PAYOUT:
            case SEPA_CORE_DIRECT_DEBIT:
                loadTransfersByIban(model, page, callback);
                break;
            // Types without a loader, such as the preauth types, INTERNAL_TRANSFER_PREAUTH and
            // CREDITCARD_ORDER_FEE, report the same technical error as a null type.
            default:
                callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.UNDEFINED_EXCEPTION, 0));
        }
    }

    /**
     * Builds the merchant label used to filter credit card transactions.
     */
    public String buildMerchantLabel(TransactionDetailsModel model, TransactionDisplayType type) {

        // Stays empty, so the method returns "", when the merchant name is null or empty.
        String displayName = "";
        String merchantName = model.getCc_merchant_name();

        if (merchantName != null && !merchantName.isEmpty()) {
            String start = "";

            // If merchant name is a phone number
            if (InputValidator.matchesPhoneNumber(merchantName)) {

                // A name that matches the phone number check keeps its full text, with no stripping or
                // shortening.
                displayName = merchantName + "*";

            } else {

                // If merchant name starts with a digit or space we will insert "*" at first place
                if (prefixCharacters.contains(merchantName.charAt(0))) {
                    // The leading star marks that a digit or space prefix was removed; for
                    // example, "12 34 Shop" ends up as "*SHOP*".
                    start = "*";
                    // will strip number prefix
                    merchantName = stripLeadingDigitsAndSpaces(merchantName);
                }

                // If merchant is Db Bahn display DB BAHN
                if (merchantName.toLowerCase().contains("DB Bahn".toLowerCase())) {
                    // Containment is checked case-insensitively, so any name that mentions one of
                    // these brands collapses to the brand label alone.
                    displayName = start + "DB Bahn";
                    displayName = displayName + "*";
                } else if (merchantName.toLowerCase().contains("Amazon".toLowerCase())) {
                    displayName = start + "Amazon";
                    displayName = displayName + "*";
                } else if (type == TransactionDisplayType.CREDIT_CARD_PAYOUT_ONLINE) {
                    // Online payouts keep the whole stripped name, so "Some Shop" gives "SOME
                    // SHOP*".
                    displayName = start + merchantName + "*";
                } else {
                    // Other types keep at most four characters, so "Bakery 7" gives "BAKE*"; a
                    // name made only of digits strips to empty and gives "**".
                    String prefix = merchantName.length() > 4 ? merchantName.substring(0, 4) : merchantName;
                    displayName = start + prefix + "*";
                }
            }
        }

        // Upper-casing happens last and applies to brand labels, stars and prefixes alike.
        return displayName.toUpperCase();
    }

    /**
     * Removes all leading digits and spaces from the string.
     */
    private String stripLeadingDigitsAndSpaces(String merchantName) {

        // Repeats because digits and spaces can alternate: for "12 34 Shop" the first pass removes
        // "12" and the space, and the second removes "34" and its space, leaving "Shop"; the
        // isEmpty check ends the loop before charAt on an all-digit name.
        do {
            // Removes starting digits
            merchantName = merchantName.replaceAll("^[\\d]+", "");
            // Removes all starting white spaces
            merchantName = merchantName.replaceAll("^[\\s]+", "");
        }
        // Will apply same logic in case if leading digits are separated with spaces
        while (!merchantName.isEmpty() && prefixCharacters.contains(merchantName.charAt(0)));
        // Return trimmed strings
        return  merchantName;
    }

    /** Digits and space, stripped from the start of merchant names */
    private static final Set<Character> prefixCharacters = new HashSet<Character>(Arrays.asList(' ', '0', '1','2','3','4','5','6','7','8','9'));

    // ----------------------
    // Transactions loading
    // ----------------------

    /**
     * Loads short term payouts
     */
    private void loadShortTermTransactions(int page, ResultCallback<ResultTransactionsFiltered> callback) {
        // Passes no argument list, so every short-term display type loads the same list and only
        // the page varies.
        transactionLoader.fetchPage(new ShortTermTransactionsLoader(), null, null, page, callback);
    }

    /**
     * Loads transactions by the IBAN of the given transaction
     */
    private void loadTransfersByIban(TransactionDetailsModel iban, int page, ResultCallback<ResultTransactionsFiltered> callback) {
        // Only getTxIBAN is read from the model, and it is the single filter argument.
        List<String> arguments = new ArrayList();
        arguments.add(iban.getTxIBAN());
        transactionLoader.fetchPage(new FilteredTransactionsLoader(), arguments, null, page, callback);
    }

    /**
     * Loads transactions for specific key
     */
    private void loadDebitInterestTransactions(String type, int page, ResultCallback<ResultTransactionsFiltered> callback) {
        List<String> arguments = new ArrayList();
        // The single argument is the model's raw type string, for example "debit_interest".
        arguments.add(type);
        transactionLoader.fetchPage(new KeyFilteredTransactionsLoader(), arguments, null, page, callback);
    }

    /**
     * Loads transactions by merchant label and transaction type
     */
    private void loadCreditCardTransactions(TransactionDetailsModel txModel, TransactionDisplayType type, int page,
                                            ResultCallback<ResultTransactionsFiltered> callback) {
        // The display type only shapes the label, for example by keeping the full name for online
        // payouts; the raw type string is passed second, as given.
        String merchantLabel = buildMerchantLabel(txModel, type);
        List<String> arguments = new ArrayList();
        arguments.add(merchantLabel);
        arguments.add(txModel.getType());
        transactionLoader.fetchPage(new PairFilteredTransactionsLoader(), arguments, null, page, callback);
    }

    /**
     * Loads transactions for 2 key value replacements
     */
    private void loadAtmWithdrawals(TransactionDetailsModel txModel, int page, ResultCallback<ResultTransactionsFiltered> callback) {
        // The arguments are the raw type and the card type, for example "creditcard_payout" and
        // "01" for a refined withdrawal.
        String txType = txModel.getType();
        List<String> arguments = new ArrayList();
        arguments.add(txType);
        arguments.add(txModel.getCc_type());
        transactionLoader.fetchPage(new GetFilteredTransactionsAction(), arguments, null, page, callback);
    }

    /**
     * Loads foreign transactions for 2 key value replacements.
     */
    private void loadForeignAtmWithdrawals(TransactionDetailsModel txModel, int page, ResultCallback<ResultTransactionsFiltered> callback) {
        // Builds the same arguments as loadAtmWithdrawals; only the loader class differs for
        // foreign withdrawals.
        String txType = txModel.getType();
        List<String> arguments = new ArrayList<>();
        arguments.add(txType);
        arguments.add(txModel.getCc_type());
        transactionLoader.fetchPage(new MultiKeyFilteredTransactionsLoader(), arguments, null, page, callback);
    }

}
