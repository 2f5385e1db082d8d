/*
 * Holds the data for a transaction's detail screen: one Header plus an ordered list of
 * TransactionDetailPart items, each of which builds its own view. An instance is built either from
 * ready objects or from a TransactionDetailsModel. For the model, the header and details JSON
 * strings are parsed through HeaderFactory and DetailsPartsFactory. setOnExecuteAction then hands
 * one callback to every action and title part, so their clicks can reach back to this data.
 */
package com.talvenia.selravio.data.entities.transactiondetails;

import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailPart;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailsPartTitle;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.OnExecuteAction;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.TransactionDetailsPartAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DebugLog;

public class TransactionDetails {

    private TransactionDetailsModel detailModel;
    private Header header;
    private List<TransactionDetailPart> parts;

    public TransactionDetails(Header header, List<TransactionDetailPart> parts) {
        this.parts = parts;
        this.header = header;
    }

    /**
     * Parses the header object and the details array, and adds the parts for each array entry in
     * array order; one entry may yield several parts. Any Throwable is only logged, so the object
     * keeps whatever was set before the failure. For example, invalid header JSON leaves header
     * null and parts empty.
     */
    private TransactionDetails(String header, String details, String amount, String iban, String portfolio) {
        // parts must exist before the loop, because addAll runs on it directly.
        initialize();
        try {
            JSONObject headerJSON = new JSONObject(header);
            JSONArray detailsJSON = new JSONArray(details);

            this.header = HeaderFactory.getHeader(headerJSON, amount, iban, portfolio);
            for (int i = 0; i < detailsJSON.length(); i++) {
                List<TransactionDetailPart> transactionDetailsParterts = DetailsPartsFactory.getTransactionDetailPart(detailsJSON.getJSONObject(i));
                if (transactionDetailsParterts != null && transactionDetailsParterts.size() > 0)
                    parts.addAll(transactionDetailsParterts);

            }
        } catch (Throwable e) {
            DebugLog.error("TransactionDetails", "error creating TransactionDetails");
        }
    }

    private void initialize() {
        parts = new ArrayList<>();
    }

    public TransactionDetails(TransactionDetailsModel transactionDetailsModel) {
        this(transactionDetailsModel.getHeaderJson(), transactionDetailsModel.getDetailsJson(), transactionDetailsModel.getAmount(), transactionDetailsModel.getOwnIban(), transactionDetailsModel.getPortfolio());
        // Only this constructor sets detailModel; an object built from a Header and a list returns
        // null from getDetailModel.
        detailModel = transactionDetailsModel;
    }

    /**
     * Appends to the list that was passed to or built by the constructor, and getParts returns
     * that same list.
     */
    public boolean addPart(TransactionDetailPart transactionDetailPart) {
        return parts.add(transactionDetailPart);
    }

    public TransactionDetailsModel getDetailModel() {
        return detailModel;
    }

    public Header getHeader() {
        return header;
    }

    public List<TransactionDetailPart> getParts() {
        return parts;
    }

    /**
     * Parts of any other type are skipped, and the same callback instance goes to every matching
     * part.
     */
    public void setOnExecuteAction(OnExecuteAction onExecuteAction) {
        for (TransactionDetailPart detailsPart : getParts()) {
            if (detailsPart instanceof TransactionDetailsPartAction) {
                ((TransactionDetailsPartAction) detailsPart).setOnExecuteAction(onExecuteAction);
            } else if (detailsPart instanceof TransactionDetailsPartTitle) {
                ((TransactionDetailsPartTitle) detailsPart).setOnExecuteAction(onExecuteAction);
            }
        }
    }

    public void setOwnIban(String iban) {
        detailModel.setOwnIban(iban);
    }

    public void setPortfolio(String portfolio) {
        detailModel.setPortFolio(portfolio);
    }
}
