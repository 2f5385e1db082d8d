/*
 * Refreshes the stored overdrafts one page at a time and marks which of them is current. The
 * indexed execute fetches a page of up to 50. loadCurrentOverdraft then asks for the current
 * overdraft, marks each listed item current or not by id, and saves the page through RealmManager.
 * Results reach other code only as stored data and the overdraft update flag; the ResultCallback
 * passed in is never invoked.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.clients.selravio.Apis;
import com.talvenia.selravio.data.entities.CallbackHelper;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.data.models.products.overdrafts.ResultOverdrafts;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;

import java.util.List;
import java.util.Map;

import retrofit.client.Response;
import unnamed.ApiCallbacks.ResultCallback;

public class OverdraftListCommand extends IndexedApiCall {

    @Override
    public void execute(ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        // no-op.
    }

    @Override
    public void execute(final ResultCallback callback, List<Object> params, Map<String, String> session, int page) throws SelravioException {
        // Only page 0 initializes the API; later pages rely on an earlier page-0 call on the same
        // instance.
        if (page == 0) {
            initApi(session);
        }

        // Requests the given page with a fixed page size of 50. A failure here only sets the flag
        // to ERROR and stores nothing.
        api.getOverdrafts(
                getAppUrl(),
                page,
                50,
                new CallbackHelper() {
                    @Override
                    public void failure(ErrorInfo error) {
                        updateOverdraftFlag(FirstOnSuccess.RESULT.ERROR);
                    }

                    public void handleOverdrafts(ResultOverdrafts overdrafts, Response response) {
                        loadCurrentOverdraft(api, overdrafts);
                    }

                    @Override
                    public void success(Object result, Response response) {
                        handleOverdrafts((ResultOverdrafts) result, response);
                    }
                }
        );
    }

    /**
     * Runs after a page arrives. If the current-overdraft lookup fails asynchronously or throws
     * when started, the page is still saved unmarked and the flag is set to ERROR; only a
     * successful lookup marks items and sets SUCCESS.
     */
    private void loadCurrentOverdraft(Apis apis, final ResultOverdrafts overdrafts) {
        try {
            apis.getCurrentOverdraft(getAppUrl(),
                    new CallbackHelper() {
                        @Override
                        public void failure(ErrorInfo error) {
                            RealmManager.saveAllInBackground(overdrafts.getData());
                            updateOverdraftFlag(FirstOnSuccess.RESULT.ERROR);
                        }

                        public void handleOverdraft(final Overdraft overdraft, Response response) {
                            // Inside a data-store transaction, each item is marked current only
                            // when its id equals the current overdraft's id; for example, ids A, B
                            // and C with current B give false, true and false.
                            RealmManager.getRealm().runTransaction(new DataStore.DataStoreCallback() {
                                @Override
                                public void execute(DataStore dataStore) {
                                    // If the page result is null, nothing is saved and the flag
                                    // stays unchanged.
                                    if (overdrafts != null) {
                                        for (Overdraft overdraftItem : overdrafts.getData()){
                                            if (!overdraftItem.getId().equals(overdraft.getId())){
                                                overdraftItem.setCurrent(false);
                                            } else {
                                                overdraftItem.setCurrent(true);
                                            }
                                        }
                                        RealmManager.saveAllInBackground(overdrafts.getData());
                                        updateOverdraftFlag(FirstOnSuccess.RESULT.SUCCESS);
                                    }
                                }
                            });
                        }

                        @Override
                        public void success(Object result, Response response) {
                            handleOverdraft((Overdraft) result, response);
                        }
                    });
        } catch (SelravioException e) {
            RealmManager.saveAllInBackground(overdrafts.getData());
            updateOverdraftFlag(FirstOnSuccess.RESULT.ERROR);
        }
    }

    /**
     * Writes the result to the overdraft flag of the shared FirstOnSuccess store.
     */
    private void updateOverdraftFlag(FirstOnSuccess.RESULT overdraftFlagSuccess) {
        FirstOnSuccessStore.getInstance().setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.overdraft, overdraftFlagSuccess);
    }
}
