/*
 * Collapses stored transactions that share a card sequence into one merged display model per group
 * and writes it to the local database. regroupTransactions selects transactions through
 * queryPreprocessed, decides via queryUnprocessed whether to re-read each group from the database
 * or use the in-memory grouping, and hands each group to mergeGroup. mergeGroup interprets every
 * transaction, and mergeDisplayModels picks one of three merge routines by the set of transaction
 * types present, folding the other models' detail entries and amounts into one surviving model.
 * Loops check CustomAsyncTask.isStopAllThreads() and stop early when a stop is requested.
 */
package unnamed;

import com.talvenia.selravio.controllers.services.CustomAsyncTask;
import com.talvenia.selravio.controllers.services.transactioninterpreter.TransactionInterpreter;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.models.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.NativeBridge;

public class TransactionGrouper {

    /**
     * Returns null when the list is empty or no transaction's JSON could be parsed.
     */
    public static TransactionDisplayModel interpretTransactions(TransactionInterpreter interpreter, List<Transaction> list) {
        return mergeDisplayModels(interpretAll(interpreter, list));
    }

    /**
     * Distinct types decide the merge, not the count: two models of the same type give a set of
     * size 1, and the first model is returned unmerged. Any type combination other than the three
     * tested here also falls through to the first model, as does a group with a single
     * transaction.
     */
    private static TransactionDisplayModel mergeDisplayModels(List<TransactionDisplayModel> transactionDisplayModels) {
        TransactionDisplayModel mergedModel = null;
        if (!transactionDisplayModels.isEmpty()) {
            mergedModel = transactionDisplayModels.get(0);
            Set<String> typeSet = new HashSet<>();
            for (TransactionDisplayModel displayModel : transactionDisplayModels) {
                typeSet.add(displayModel.getTransaction_type());
            }
            if (typeSet.size() == 3 && typeSet.contains(NativeBridge.lookupString(1266)) && typeSet.contains(NativeBridge.lookupString(1267)) && typeSet.contains(NativeBridge.lookupString(1268))) {
                mergedModel = mergeThreeWay(transactionDisplayModels);
            } else if (typeSet.size() == 2 && typeSet.contains(NativeBridge.lookupString(1269)) && typeSet.contains(NativeBridge.lookupString(1270))) {
                mergedModel = mergeTypeC(transactionDisplayModels);
            } else if (typeSet.size() == 2 && typeSet.contains(NativeBridge.lookupString(1271)) && typeSet.contains(NativeBridge.lookupString(1272))) {
                mergedModel = mergeAmountPairs(transactionDisplayModels);
            }

        }
        return mergedModel;
    }

    /**
     * Returns the first model whose type compares equal, or null when none does.
     */
    private static TransactionDisplayModel findByTransactionType(List<TransactionDisplayModel> transactionDisplayModels, String transactionType) {
        TransactionDisplayModel result = null;
        for (TransactionDisplayModel displayModel : transactionDisplayModels) {
            if (displayModel.getTransaction_type().compareTo(transactionType) == 0) {
                result = displayModel;
                break;
            }
        }
        return result;
    }

    /**
     * Finds stored transactions whose looked-up field equals the sequence, then narrows those to
     * the ones matching any of three field/value pairs; used only when processNew is set.
     */
    private static QueryResults<Transaction> queryBySequence(LocalDatabase realm, String sequence) {
        return realm.where(Transaction.class)
                .equalTo(NativeBridge.lookupString(1273), sequence)
                .findAll()
                .where()
                .equalTo(NativeBridge.lookupString(1274), NativeBridge.lookupString(1275)).or()
                .equalTo(NativeBridge.lookupString(1276), NativeBridge.lookupString(1277)).or()
                .equalTo(NativeBridge.lookupString(1278), NativeBridge.lookupString(1279)).findAll();
    }

    /**
     * Keys are the cc sequence parsed from each transaction's type details, which is also written
     * back onto the transaction; transactions whose sequence equals the looked-up string tested
     * below are left out of every group.
     */
    private static Map<String, List<Transaction>> groupByCcSequence(final QueryResults<Transaction> transactions) {
        Map<String, List<Transaction>> transDetails = new HashMap<>();
        for (int i = 0; i < transactions.size(); i++) {
            // A stop request throws away the partial grouping and returns an empty map, so
            // processGroups then has nothing to merge.
            if (CustomAsyncTask.isStopAllThreads()) {
                transDetails = new HashMap<>();
                break;
            }
            Transaction trans = transactions.get(i);
            String sequence = TransactionTypeUtils.parseTransactionType(trans.getTransaction_type_details(), trans.getTransaction_type()).getCcSequence();
            if (!NativeBridge.lookupString(1280).equals(sequence)) {
                trans.setCc_sequence(sequence);
                List<Transaction> list;
                if (transDetails.containsKey(sequence)) {
                    list = transDetails.get(sequence);
                } else {
                    list = new ArrayList<>();
                }
                list.add(trans);
                transDetails.put(sequence, list);
            }
        }
        return transDetails;
    }

    /**
     * Parses the model's details string as a JSON array; a malformed string raises JSONException
     * into the calling merge routine.
     */
    private static JSONObject findDetailObject(TransactionDisplayModel transaction, String typeName) throws JSONException {
        JSONArray details = new JSONArray(transaction.getDetails());
        return findDetailByValue(details, typeName);
    }


    /**
     * There is no break, so when several objects match the last one wins; null is returned when
     * none do.
     */
    private static JSONObject findDetailByValue(JSONArray array, String value) throws JSONException {
        JSONObject detailObject = null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = (JSONObject) array.get(i);
            if (o.has(NativeBridge.lookupString(1281)) && o.get(NativeBridge.lookupString(1282)).equals(value)) {
                detailObject = o;
            }
        }
        return detailObject;
    }


    /**
     * Inserts or updates the model through copyToRealmOrUpdate; a null model, from an empty or
     * wholly unparseable group, writes nothing.
     */
    private static void removeModel(TransactionDisplayModel model, LocalDatabase realm) {
        if (model != null) {
            realm.copyToRealmOrUpdate(model);
        }
    }

    /**
     * processNew is true when at least one transaction matches queryUnprocessed; it switches
     * processGroups between re-reading each group from the database and using the in-memory
     * grouping.
     */
    public static void regroupTransactions(LocalDatabase realm) {
        if (!CustomAsyncTask.isStopAllThreads()) {
            TransactionInterpreter interpreter = TransactionInterpreter.getInstance();
            QueryResults<Transaction> unprocessedTransactions = queryUnprocessed(realm);
            QueryResults<Transaction> newTransactions = queryPreprocessed(realm);
            boolean processNew = !unprocessedTransactions.isEmpty();
            processGroups(realm, interpreter, newTransactions, processNew);
            for (int i = 0; i < newTransactions.size(); i++) {
                if (CustomAsyncTask.isStopAllThreads()) {
                    // Returning here skips copyToRealm, so transactions already flagged in this
                    // loop are not written back.
                    return;
                }
                newTransactions.get(i).setIs_new(false);
            }
            // Writes the batch back after every transaction in it has had setIs_new(false)
            // applied.
            realm.copyToRealm(newTransactions);
        }
    }

    private static void processGroups(LocalDatabase realm, TransactionInterpreter interpreter, final QueryResults<Transaction> transactions, boolean processNew) {
        List<Transaction> list;
        Map<String, List<Transaction>> cardGroups = groupByCcSequence(transactions);
        // Display models tied to the group's transactions are only cleared on the in-memory path;
        // the database path deduplicates per sequence inside the loop instead.
        if (!processNew) {
            deleteDuplicates(realm, cardGroups);
        }
        for (Object sequence : cardGroups.keySet()) {
            if (CustomAsyncTask.isStopAllThreads()) {
                break;
            }
            String sequenceString = sequence.toString();
            // On this path the group is rebuilt from every stored transaction with this sequence,
            // not just those in the current batch, after duplicated display models are removed.
            if (processNew) {
                deduplicateBySequence(realm, sequenceString);
                list = queryBySequence(realm, sequenceString);
            } else {
                list = cardGroups.get(sequenceString);
            }
            mergeGroup(realm, interpreter, list);
        }
    }

    private static void mergeGroup(LocalDatabase realm, TransactionInterpreter interpreter, List<Transaction> groupedTransactions) {
        TransactionDisplayModel mergedDisplayModel = interpretTransactions(interpreter, groupedTransactions);
        removeModel(mergedDisplayModel, realm);
    }

    /**
     * Only groups with more than one transaction are touched: for each member with an id, every
     * display model whose looked-up field equals that id is deleted, making room for the single
     * merged model that mergeGroup writes next.
     */
    private static void deleteDuplicates(LocalDatabase realm, Map<String, List<Transaction>> cardGroups) {
        for (Object sequence : cardGroups.keySet()) {
            List<Transaction> list = cardGroups.get(sequence.toString());
            if (list.size() > 1) {
                for (Transaction trans : list) {
                    if (trans.getId() != null) {
                        realm.where(TransactionDisplayModel.class)
                                .equalTo(NativeBridge.lookupString(1283), trans.getId())
                                .findAll()
                                .deleteAllFromRealm();
                    }
                }
            }
        }
    }

    /**
     * Keeps the credit model and rewrites its details: each detail object matching the looked-up
     * value is replaced by the matching detail from the debit model, and all others are copied in
     * order. Amounts are added, e.g. a credit of 100 and a debit of 5 give 105.
     */
    private static TransactionDisplayModel mergeAmountPairs(List<TransactionDisplayModel> transactionDisplayModels) {
        TransactionDisplayModel debit = findByTransactionType(transactionDisplayModels, NativeBridge.lookupString(1284));
        TransactionDisplayModel credit = findByTransactionType(transactionDisplayModels, NativeBridge.lookupString(1285));

        JSONArray merged = new JSONArray();
        try {
            JSONArray details = new JSONArray(credit.getDetails());
            JSONObject amountObject = findDetailObject(debit, NativeBridge.lookupString(1286));
            for (int i = 0; i < details.length(); i++) {
                JSONObject object = (JSONObject) details.get(i);
                if (object.has(NativeBridge.lookupString(1287)) && object.get(NativeBridge.lookupString(1288)).equals(NativeBridge.lookupString(1289))) {
                    merged.put(amountObject);
                } else {
                    merged.put(object);
                }
            }
        } catch (JSONException je) {
            // On a JSON error the message is logged and the details become whatever objects were
            // copied before the error.
            DebugLog.error(NativeBridge.lookupString(1290), NativeBridge.lookupString(1291));
        }
        credit.setDetails(merged.toString());
        credit.setAmount(credit.getAmount() + debit.getAmount());
        return credit;
    }

    /**
     * Matches any of three field/value pairs, then keeps the records whose looked-up boolean field
     * is false; queryPreprocessed has the same shape with true.
     */
    private static QueryResults<Transaction> queryUnprocessed(LocalDatabase realm) {
        return realm.where(Transaction.class)
                .equalTo(NativeBridge.lookupString(1292), NativeBridge.lookupString(1293)).or()
                .equalTo(NativeBridge.lookupString(1294), NativeBridge.lookupString(1295)).or()
                .equalTo(NativeBridge.lookupString(1296), NativeBridge.lookupString(1297))
                .findAll().where()
                .equalTo(NativeBridge.lookupString(1298), false).findAll();
    }

    /**
     * A transaction whose stored JSON fails to parse or interpret is skipped with a printed stack
     * trace, so the result can be shorter than the input.
     */
    private static List<TransactionDisplayModel> interpretAll(TransactionInterpreter interpreter, List<Transaction> details) {
        List<TransactionDisplayModel> displayModels = new ArrayList<>();
        for (Transaction trans : details) {
            try {
                JSONObject json = new JSONObject(trans.getJsonResponse());
                displayModels.add(interpreter.interpretTransaction(trans, json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return displayModels;
    }

    /**
     * When more than one display model matches the sequence and any of the three values, all of
     * them are deleted rather than all but one; a single match is kept, and mergeGroup then writes
     * the merged model.
     */
    private static void deduplicateBySequence(LocalDatabase realm, String sequenceString) {
        QueryResults<TransactionDisplayModel> duplicates = realm.where(TransactionDisplayModel.class)
                .equalTo(NativeBridge.lookupString(1299), sequenceString)
                .beginGroup()
                .equalTo(NativeBridge.lookupString(1300), NativeBridge.lookupString(1301))
                .or()
                .equalTo(NativeBridge.lookupString(1302), NativeBridge.lookupString(1303))
                .or()
                .equalTo(NativeBridge.lookupString(1304), NativeBridge.lookupString(1305))
                .endGroup()
                .findAll();
        if (duplicates.size() > 1) {
            duplicates.deleteAllFromRealm();
        }
    }

    /**
     * Keeps the fee model: its detail objects matching the looked-up value are swapped for the
     * value model's matching detail, and the amounts are summed, e.g. a fee of 2 plus a value of
     * 50 gives 52.
     */
    private static TransactionDisplayModel mergeTypeC(List<TransactionDisplayModel> transactionDisplayModels) {
        TransactionDisplayModel fee = findByTransactionType(transactionDisplayModels, NativeBridge.lookupString(1306));
        TransactionDisplayModel value = findByTransactionType(transactionDisplayModels, NativeBridge.lookupString(1307));

        JSONArray merged = new JSONArray();
        try {
            JSONArray details = new JSONArray(fee.getDetails());
            JSONObject amountObject = findDetailObject(value, NativeBridge.lookupString(1308));
            for (int i = 0; i < details.length(); i++) {
                JSONObject object = (JSONObject) details.get(i);
                if (object.has(NativeBridge.lookupString(1309)) && object.get(NativeBridge.lookupString(1310)).equals(NativeBridge.lookupString(1311))) {
                    merged.put(amountObject);
                } else {
                    merged.put(object);
                }
            }
        } catch (JSONException je) {
            // As in mergeAmountPairs, a JSON error leaves the details only as far as they were
            // merged.
            DebugLog.error(NativeBridge.lookupString(1312), NativeBridge.lookupString(1313));
        }
        fee.setDetails(merged.toString());

        fee.setAmount(fee.getAmount() + value.getAmount());

        return fee;
    }

    /**
     * Supplies the batch that regroupTransactions groups; each of these records is later flagged
     * through setIs_new(false).
     */
    private static QueryResults<Transaction> queryPreprocessed(LocalDatabase realm) {
        return realm.where(Transaction.class)
                .equalTo(NativeBridge.lookupString(1314), NativeBridge.lookupString(1315)).or()
                .equalTo(NativeBridge.lookupString(1316), NativeBridge.lookupString(1317)).or()
                .equalTo(NativeBridge.lookupString(1318), NativeBridge.lookupString(1319))
                .findAll().where()
                .equalTo(NativeBridge.lookupString(1320), true).findAll();
    }

    /**
     * Keeps the fee model and rebuilds its details from the fee's own objects, substituting the
     * value model's detail for one looked-up match and the tax model's detail for the other. The
     * total is the sum of all three, e.g. a fee of 2, a tax of 1 and a value of 100 give 103.
     */
    private static TransactionDisplayModel mergeThreeWay(List<TransactionDisplayModel> transactionDisplayModels) {
        TransactionDisplayModel fee = findByTransactionType(transactionDisplayModels, NativeBridge.lookupString(1321));
        TransactionDisplayModel tax = findByTransactionType(transactionDisplayModels, NativeBridge.lookupString(1322));
        TransactionDisplayModel value = findByTransactionType(transactionDisplayModels, NativeBridge.lookupString(1323));

        JSONArray merged = new JSONArray();

        try {
            JSONArray details = new JSONArray(fee.getDetails());
            JSONObject amountObject = findDetailObject(value, NativeBridge.lookupString(1324));
            JSONObject taxObject = findDetailObject(tax, NativeBridge.lookupString(1325));

            for (int i = 0; i < details.length(); i++) {
                JSONObject object = (JSONObject) details.get(i);
                // Objects carrying the looked-up key but matching neither value are not copied
                // into the merged array; objects without the key are copied unchanged.
                if (object.has(NativeBridge.lookupString(1326))) {
                    if (object.get(NativeBridge.lookupString(1327)).equals(NativeBridge.lookupString(1328))) {
                        merged.put(amountObject);
                    } else if (object.get(NativeBridge.lookupString(1329)).equals(NativeBridge.lookupString(1330))) {
                        merged.put(taxObject);
                    }
                } else {
                    merged.put(object);
                }
            }
        } catch (JSONException je) {
            DebugLog.error(NativeBridge.lookupString(1331), NativeBridge.lookupString(1332));
        }
        fee.setDetails(merged.toString());
        fee.setAmount(fee.getAmount() + tax.getAmount() + value.getAmount());
        return fee;
    }
}
