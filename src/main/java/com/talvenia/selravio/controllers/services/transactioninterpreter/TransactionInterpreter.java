/*
 * Builds display models for transactions. Each transaction's JSON goes through the compiler's
 * translate step, which yields the title, icon, subtitle and optional fields; these are merged
 * with the transaction's own fields and its parsed type details. One shared instance comes from
 * getInstance. Each list method assigns a new list to the shared transactionsToDisplay field and
 * returns it. interpretTransaction also writes values back into the Transaction it is given, and
 * processTransferInfo runs last to fill fields that are still empty.
 */
package com.talvenia.selravio.controllers.services.transactioninterpreter;

import com.talvenia.selravio.controllers.helpers.PFMHelper;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transaction.TransactionInterpreterModel;
import com.talvenia.selravio.data.models.transactiondetails.TransferInfo;
import com.talvenia.selravio.data.models.transactiontype.CreditCardDetails;
import com.talvenia.selravio.data.models.transactiontype.InternalTransferDetails;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.data.models.transactiontype.TransactionType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.DebugLog;
import unnamed.LocaleFormatter;
import unnamed.TransactionTypeUtils;

public class TransactionInterpreter {

    private List<Transaction> transactions;
    private List<TransactionDisplayModel> transactionsToDisplay;
    /**
     * One compiler per interpreter; getCompiler returns this same object, so anything changed
     * through it affects every later interpretTransaction call.
     */
    private TransactionCompiler compiler = new TransactionCompiler();
    private List<TransactionInterpreterModel> transactionInterpreterModelList;
    private Map<String, TransactionInterpreterModel> map;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static TransactionInterpreter instance = null;

    public static TransactionInterpreter getInstance() {
        if (instance == null) {
            instance = new TransactionInterpreter();
        }

        return instance;
    }

    public TransactionCompiler getCompiler() {
        return compiler;
    }

    /**
     * Single-item form: when the item has no JSON it logs an error and returns null instead of a
     * model.
     */
    public TransactionDisplayModel interpretListOfTransactionsFiltered(TransactionFilteredDetail transactionFiltered) {

        TransactionDisplayModel mTransactionDisplayModel = null;
        Transaction transaction = transactionFiltered.convert();
        JSONObject jsonObject = transactionFiltered.getJSON();
        if (jsonObject != null) {
            mTransactionDisplayModel = interpretTransaction(transaction, jsonObject);
        }
        else {
            DebugLog.error(TransactionInterpreter.class.getSimpleName(), "JSON for TransactionFilteredDetail is null");
        }
        return mTransactionDisplayModel;
    }

    /**
     * Items without JSON are logged and skipped, so the result can be shorter than the input; an
     * empty input gives an empty list.
     */
    public List<TransactionDisplayModel> interpretListOfTransactionsFiltered(List<TransactionFilteredDetail> transactionsFiltered) {

        transactionsToDisplay = new ArrayList<TransactionDisplayModel>();

        for (TransactionFilteredDetail transactionFiltered : transactionsFiltered) {

            Transaction transaction = transactionFiltered.convert();
            JSONObject jsonObject = transactionFiltered.getJSON();
            if (jsonObject != null) {
                transactionsToDisplay.add(interpretTransaction(transaction, jsonObject));
            }
            else {
                DebugLog.error(TransactionInterpreter.class.getSimpleName(), "JSON for TransactionFilteredDetail is null");
            }

        }
        return transactionsToDisplay;
    }

    /**
     * Pairs transactions with JSON objects by index, so transactions needs at least
     * fromJSON.length() entries. A JSONException at index i ends the loop, and the models for
     * indices before i are returned; with three elements whose second is not an object, the list
     * holds one model.
     */
    public List<TransactionDisplayModel> interpretListTransaction(List<Transaction> transactions, JSONArray fromJSON) {

        this.transactions = transactions;

        transactionsToDisplay = new ArrayList<TransactionDisplayModel>();

        JSONObject jsonObject = null;
        try {
            for (int i = 0; i < fromJSON.length(); i++) {
                jsonObject = fromJSON.getJSONObject(i);

                // The raw JSON text is stored on the transaction before it is interpreted.
                transactions.get(i).setJsonResponse(jsonObject.toString());
                transactionsToDisplay.add(interpretTransaction(transactions.get(i), jsonObject));
            }
        } catch (JSONException e) {
            DebugLog.debug("parsing error", TransactionInterpreter.class.getSimpleName());
        }


        return transactionsToDisplay;
    }

    /**
     * Works in two guarded phases and always returns a model. A failure while reading the template
     * output keeps the values read so far and leaves defaults for the rest. An Exception in the
     * second phase stops the remaining setters and returns a partly filled model.
     */
    public TransactionDisplayModel interpretTransaction(Transaction transaction, JSONObject jsonObject) {
        String title = "";
        String icon = "";
        String details = null;
        String typ = "";
        String header = null;
        TransferInfo transferInfo = null;
        String transactionDisplayType = null;
        int pfm_code = 0;
        TransactionDisplayModel transactionDisplayModel = new TransactionDisplayModel();

        // title, icon and subtitle are read unconditionally, so a missing title throws before icon
        // and subtitle are read, and every optional key is skipped too.
        JSONObject object = compiler.translate(jsonObject);
        if (object != null) {
            try {
                title = object.getString("title");
                icon = object.getString("icon");
                typ = object.getString("subtitle");

                if (object.has("header")) {
                    header = object.getString("header");
                }
                if (object.has("details")) {
                    details = object.getString("details");
                }
                if (object.has("pfm_code")) {
                    // pfm_code is read as a string and parsed. A non-numeric value throws into the
                    // handler below, so transfer_info and transaction_display_type are not read.
                    pfm_code = Integer.valueOf(object.getString("pfm_code"));
                }
                if (object.has("transfer_info")) {
                    // transfer_info holds a JSON string, which Gson decodes into a TransferInfo.
                    transferInfo = new Gson().fromJson(object.getString("transfer_info"), TransferInfo.class);
                }
                if (object.has("transaction_display_type")) {
                    transactionDisplayType = object.getString("transaction_display_type");
                }

            } catch (Throwable e) {
                DebugLog.error("Error transation", "JSONException translating transaction: " + e.getMessage());
            }
        } else {
            icon = "";
            title = "";
            typ = "";
        }

        // Any non-null preauth type marks the model as a pre-authorisation.
        if (transaction.getPreauth_type() != null) {
            transactionDisplayModel.setIs_preauth(true);
        }

        String transaction_type = transaction.getTransaction_type();

        // For a preauth, the preauth type replaces the transaction type, both locally and on the
        // transaction itself, and the amount's sign is flipped, so 25 is shown as -25.
        if (transactionDisplayModel.is_preauth()) {
            transaction_type = transaction.getPreauth_type();
            transaction.setTransaction_type(transaction.getPreauth_type());

            transactionDisplayModel.setAmount(-transaction.getAmount());
        } else {
            transactionDisplayModel.setAmount(transaction.getAmount());
        }
        try {
            // Type details are parsed with the possibly replaced type, so a preauth is read
            // according to its preauth type.
            TransactionType details_ = TransactionTypeUtils.parseTransactionType(transaction.getTransaction_type_details(), transaction_type);

            transactionDisplayModel.setIban(TransactionTypeUtils.getRemoteIban(details_));
            transaction.setRemote_iban(TransactionTypeUtils.getRemoteIban(details_));
            transactionDisplayModel.setBic(TransactionTypeUtils.getRemoteBic(details_));
            transactionDisplayModel.setId(transaction.getId());
            transactionDisplayModel.setAccount_id(transaction.getAccount_id());
            transactionDisplayModel.setCc_sequence(details_.getCcSequence());
            transactionDisplayModel.setValue_date(transaction.getValue_date());
            transactionDisplayModel.setBooking_date(transaction.getBooking_date());
            transactionDisplayModel.setCreated_at(transaction.getCreated_at());
            transactionDisplayModel.setSubject(TransactionTypeUtils.getRemoteSubject(details_, transaction));

            if (transactionDisplayModel.is_preauth()) {
                // Preauth ids get a "P" prefix, so id 123 becomes P123, and the value date comes
                // from updated_at.
                transactionDisplayModel.setId("P" + transaction.getId());
                transactionDisplayModel.setValue_date(transaction.getUpdated_at());
                transactionDisplayModel.setCreated_at(transaction.getCreated_at());
            }

            // default
            transactionDisplayModel.setOrder_date(transaction.getCreated_at());

            // orderAt is parsed here only for a non-empty created_at, and it is parsed again at
            // the end from the final order date.
            if (transaction.getCreated_at() != null && transaction.getCreated_at().length() > 0) {
                transactionDisplayModel.setOrderAt(DateFormatter.parseDate(transaction.getCreated_at()));
            }

            if (details_ instanceof CreditCardDetails) {
                CreditCardDetails ccDetails = (CreditCardDetails)details_;
                if (ccDetails.getCc_authorized_at() != null && ccDetails.getCc_authorized_at().length() > 0) {
                    transactionDisplayModel.setOrder_date(ccDetails.getCc_authorized_at());
                }
                transactionDisplayModel.setCc_merchant_name(ccDetails.getCc_merchant_name());
                transactionDisplayModel.setCurrency(transaction.getCurrency());
                transactionDisplayModel.setCc_foreign_amount(ccDetails.getCc_foreign_amount());
                transactionDisplayModel.setCc_foreign_currency(ccDetails.getCc_foreign_currency());
                transactionDisplayModel.setCc_foreign_exchange_rate(ccDetails.getCc_foreign_exchange_rate());
                transactionDisplayModel.setCc_type(ccDetails.getCc_type());
                transactionDisplayModel.setCc_category(ccDetails.getCc_category());
            }

            // The timestamp is taken after any card override, so for card transactions it follows
            // the authorisation time.
            transactionDisplayModel.setTimestamp(LocaleFormatter.parseTimestamp(transactionDisplayModel.getOrder_date()));
            transactionDisplayModel.setUpdatet_at(transaction.getUpdated_at());
            transactionDisplayModel.setTransaction_type(transaction.getTransaction_type());
            transactionDisplayModel.setTransaction_type_enum(transaction.getTransaction_type_enum());
            transactionDisplayModel.setTitle(title);
            transactionDisplayModel.setSubtitle(typ);
            transactionDisplayModel.setIcon(icon);
            transactionDisplayModel.setDisplayType(transactionDisplayType);

            // details and header replace the model's values only when the template output supplied
            // them.
            if (details != null) {
                transactionDisplayModel.setDetails(details);
            }

            if (header != null) {
                transactionDisplayModel.setHeaderDetails(header);
            }

            if (details_ instanceof InternalTransferDetails) {
                InternalTransferDetails internalTransferDetails = (InternalTransferDetails) details_;

                // The recipient takes precedence over the sender; whichever is used goes into the
                // same p2p_recipient field.
                if (internalTransferDetails.getRecipient() != null) {
                    transactionDisplayModel.setP2p_recipient(internalTransferDetails.getRecipient());
                } else if (internalTransferDetails.getSender() != null) {
                    transactionDisplayModel.setP2p_recipient(internalTransferDetails.getSender());
                }

                // Name and nick go to both the model and the transaction. A non-null value here
                // stops processTransferInfo from filling that field later.
                transactionDisplayModel.setRemote_name(internalTransferDetails.getRemote_name());
                transactionDisplayModel.setRemote_nick(internalTransferDetails.getRemote_nick());

                transaction.setRemote_name(internalTransferDetails.getRemote_name());
                transaction.setRemote_nick(internalTransferDetails.getRemote_nick());

            } else if (details_ instanceof SepaCreditTransferDetails) {
                SepaCreditTransferDetails sepaCreditTransferDetails = (SepaCreditTransferDetails) details_;
                transactionDisplayModel.setRemote_name(sepaCreditTransferDetails.getRemote_name());
            }

            // Only negative amounts get a category. The check uses the transaction's own amount,
            // not the sign-flipped preauth amount. A positive pfm_code wins; otherwise, when a
            // type is known, the category comes from PFMHelper.detailsForCategoryIdText(null).
            if (transaction.getAmount() < 0) {
                if (pfm_code > 0) {
                    transactionDisplayModel.setCategoryPFM(pfm_code);
                } else {
                    if (transaction_type != null) {
                        transactionDisplayModel.setCategoryPFM(PFMHelper.detailsForCategoryIdText((String) null).getId());
                    }
                }
            }
            // Runs after the type details, so transfer info only fills fields those details left
            // null.
            processTransferInfo(transferInfo, transactionDisplayModel, transaction);
            // orderAt is parsed again from the final order date, which picks up the card
            // authorisation override.
            transactionDisplayModel.setOrderAt(DateFormatter.parseDate(transactionDisplayModel.getOrder_date()));
        } catch (Exception e) {
            //handle Parsing error.
            DebugLog.debug("Details failed for type: ", transaction_type);
        }

        return transactionDisplayModel;
    }

    /**
     * Each of iban, bic, nick and name is filled only when the model's field is null and the
     * transfer info value is non-empty. A field already set, even to an empty string, is kept.
     * Values go to both the transaction and the model, and a null argument makes the call do
     * nothing.
     */
    public void processTransferInfo(TransferInfo transferInfo, TransactionDisplayModel transactionDisplayModel, Transaction transaction) {
        if (transferInfo == null || transactionDisplayModel == null || transaction == null) {
            return;
        }
        if (transactionDisplayModel.getIban() == null && transferInfo.getRemoteIban() != null && !transferInfo.getRemoteIban().isEmpty()) {
            transaction.setRemote_iban(transferInfo.getRemoteIban());
            transactionDisplayModel.setIban(transferInfo.getRemoteIban());
        }
        if (transactionDisplayModel.getBic() == null && transferInfo.getRemoteBic() != null && !transferInfo.getRemoteBic().isEmpty()) {
            transaction.setRemote_bic(transferInfo.getRemoteBic());
            transactionDisplayModel.setBic(transferInfo.getRemoteBic());
        }
        if (transactionDisplayModel.getRemote_nick() == null && transferInfo.getRemoteNick() != null && !transferInfo.getRemoteNick().isEmpty()) {
            transaction.setRemote_nick(transferInfo.getRemoteNick());
            transactionDisplayModel.setRemote_nick(transferInfo.getRemoteNick());
        }
        if (transactionDisplayModel.getRemote_name() == null && transferInfo.getRemoteName() != null && !transferInfo.getRemoteName().isEmpty()) {
            transaction.setRemote_name(transferInfo.getRemoteName());
            transactionDisplayModel.setRemote_name(transferInfo.getRemoteName());
        }
    }
}
