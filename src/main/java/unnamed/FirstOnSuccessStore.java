/*
 * Acts as a process-wide singleton holding one FirstOnSuccess record that stores, per data area,
 * the result of a server request as a RESULT ordinal. setFlagResult updates one area and persists
 * the record through RealmSetup.saveObject. isFirstOnSuccess reports whether seven of those areas
 * have left the waiting state. The static enabled flag gates updates: while it is false, only
 * allTransactionsRetrieved is still recorded, and switching it back on replaces the record with a
 * fresh default.
 */
package unnamed;

import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.entities.FirstOnSuccess.RESULT;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;

public class FirstOnSuccessStore extends RealmRepository<FirstOnSuccess> implements FirstOnSuccessRepository {

    /**
     * Created on the first getInstance call.
     */
    private static FirstOnSuccessStore instance;

    private FirstOnSuccess success;
    /**
     * Static and package-visible, so it outlives any single record.
     */
    static boolean enabled = true;

    private FirstOnSuccessStore() {
        // The record comes from the database or a default; see loadOrDefault.
        success = loadOrDefault(FirstOnSuccess.class);
    }

    public static FirstOnSuccessStore getInstance() {
        if (instance == null) {
            instance = new FirstOnSuccessStore();
        }

        return instance;
    }

    @Override
    public FirstOnSuccess findFirst(Class clazz) {
        return findFirstOrDefault(clazz);
    }

    @Override
    public synchronized void setFlagResult(UPDATE_FLAG op, RESULT res) {

        // For example, with enabled false, setFlagResult(bonus, …) changes nothing, while
        // setFlagResult(allTransactionsRetrieved, …) still applies and saves.
        if (enabled || op == UPDATE_FLAG.allTransactionsRetrieved) {
            applyFlagResult(op, res);
            RealmSetup.saveObject(success);
        }
    }

    @Override
    public synchronized void setFirstOnSuccess(boolean enabled) {

        // Only a change from false to true swaps in a new record, which is not saved until the
        // next setFlagResult. The parameter shadows the static field, hence the class-qualified
        // name.
        if (!FirstOnSuccessStore.enabled && enabled) {
            success = new FirstOnSuccess(1);
        }

        FirstOnSuccessStore.enabled = enabled;
    }

    @Override
    public boolean isFirstOnSuccess() {
        // Returns true only when none of the bonus, account, credit card, transactions, short-term
        // loans, overdrafts and in-app fields holds the WAITING ordinal; the customer and
        // allTransactionsRetrieved fields are not checked.
        if (success == null) {
            return false;
        } else if (success.isOnSuccessBonus() != RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal() && success.getOnSuccessAccount() != RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal() && success.getOnSuccessCreditCard() != RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal() && success.isOnSuccessTransactions() != RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal() && success.isOnSuccessShortTermLoans() != RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal() && success.isOnSuccessOverdrafts() != RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal() && success.getOnSuccessInApp() != RESULT.WAITING_TO_GET_SERVER_RESPONSE.ordinal()) {
            return true;
        }
        return false;
    }

    /**
     * Writes the ordinal of res into the one field matching op; an op without a case here changes
     * nothing.
     */
    public void applyFlagResult(UPDATE_FLAG op, RESULT res) {
        switch (op) {
            case bonus:
                success.setOnSuccessBonus(res.ordinal());
                break;
            case creditcard:
                success.setOnSuccessCreditCard(res.ordinal());
                break;
            case customer:
                success.setOnSuccessCustomer(res.ordinal());
                break;
            case transactions:
                success.setOnSuccessTransactions(res.ordinal());
                break;
            case allTransactionsRetrieved:
                success.setAllTransactionsRetrieved(res.ordinal());
                break;
            case shortTermLoans:
                success.setOnSuccessShortTermLoans(res.ordinal());
                break;
            case overdraft:
                success.setOnSuccessOverdrafts(res.ordinal());
                break;
            case accounts:
                success.setOnSuccessAccount(res.ordinal());
                break;
            case inAppCommunications:
                success.setOnSuccessInApp(res.ordinal());
                break;
        }
    }

    public FirstOnSuccess createDefault() {
        return new FirstOnSuccess(1);
    }

    /**
     * Unlike loadOrDefault, returns a found object as is, without copyToRealm.
     */
    public FirstOnSuccess findFirstOrDefault(Class<FirstOnSuccess> firstOnSuccessClass) {
        FirstOnSuccess object = super.findFirst(firstOnSuccessClass);
        return object != null ? object : createDefault();
    }

    /**
     * Sets nine fields to WAITING in memory only; nothing is saved and the enabled flag is not
     * consulted.
     */
    public void resetAll() {
        applyFlagResult(UPDATE_FLAG.transactions, RESULT.WAITING_TO_GET_SERVER_RESPONSE);
        applyFlagResult(UPDATE_FLAG.bonus, RESULT.WAITING_TO_GET_SERVER_RESPONSE);
        applyFlagResult(UPDATE_FLAG.customer, RESULT.WAITING_TO_GET_SERVER_RESPONSE);
        applyFlagResult(UPDATE_FLAG.creditcard, RESULT.WAITING_TO_GET_SERVER_RESPONSE);
        applyFlagResult(UPDATE_FLAG.allTransactionsRetrieved, RESULT.WAITING_TO_GET_SERVER_RESPONSE);
        applyFlagResult(UPDATE_FLAG.shortTermLoans, RESULT.WAITING_TO_GET_SERVER_RESPONSE);
        applyFlagResult(UPDATE_FLAG.overdraft, RESULT.WAITING_TO_GET_SERVER_RESPONSE);
        applyFlagResult(UPDATE_FLAG.accounts, RESULT.WAITING_TO_GET_SERVER_RESPONSE);
        applyFlagResult(UPDATE_FLAG.inAppCommunications, RESULT.WAITING_TO_GET_SERVER_RESPONSE);
    }

    public FirstOnSuccess loadOrDefault(Class<FirstOnSuccess> firstOnSuccessClass) {
        FirstOnSuccess object = super.findFirst(firstOnSuccessClass);
        // A found record goes through copyToRealm before use; a missing one yields an unsaved
        // default.
        return object == null ? createDefault() : super.copyToRealm(object);
    }
}
