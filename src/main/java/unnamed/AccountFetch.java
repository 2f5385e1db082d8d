/*
 * Fetches the account list from the API, saves the first account, its first customer and a
 * per-user sync time taken from the server's response headers, then passes that account to the
 * callback. execute builds the API client and starts the request, and the anonymous callback's
 * handleAccounts does the rest of the work. syncCustomerVerification compares the customer's
 * verification with a Boolean kept in SharedPreferencesStore under the customer id; when it
 * changes from false to true, it runs onCustomerVerified, which sends analytics and tracking
 * events. Success and failure are also recorded as customer and accounts flags in the
 * FirstOnSuccess store.
 */
package unnamed;

import android.content.Context;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.customer.ResultAccounts;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;

import de.briritra.tracker.param.NMAppProcess;

import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

import app.strings.NativeBridge;

public class AccountFetch extends OfflineMode {
    private Repository<Account> accountRepo = new AccountRepository();
    private Repository<Customer> customerRepo = new LocalRepository<>();
    private final FirstOnSuccessRepository firstOnSuccessRepo = FirstOnSuccessStore.getInstance();
    /**
     * Holds one Boolean per customer id, which syncCustomerVerification reads and writes.
     */
    private final SharedPreferencesStore preferences = new SharedPreferencesStore();
    private Repository<UserData> userDataRepo = new LocalRepository<>();

    /**
     * Returns the date from the last header that both matches the fixed NativeBridge name and has
     * a value DateFormatter.parseHttpDate can read. Headers with other names or unreadable values
     * keep the date found so far. With a null response, null headers or no usable header, the
     * current device time is returned. Example: headers [other, match with bad value, match with
     * good value] give the good value's date.
     */
    public static Date parseServerDate(Response response) {
        Date serverDate = new Date();
        if (response == null || response.getHeaders() == null) {
            return serverDate;
        }
        for (Header header : response.getHeaders()) {
            Date candidateDate;
            if (!header.getName().equals(NativeBridge.getString(16289))) {
                candidateDate = serverDate;
            } else {
                candidateDate = DateFormatter.parseHttpDate(header.getValue());
                if (candidateDate == null) {
                    candidateDate = serverDate;
                }
            }
            serverDate = candidateDate;
        }
        return serverDate;
    }

    private void initTracker(Context context) {
        TrackingHelper.trackCustomerFromProfile();
        TrackingHelper.trackAction(context, NativeBridge.getString(16290), NMAppProcess.Process1, NativeBridge.getString(16291), NativeBridge.getString(16292), 6, true);
    }

    /**
     * Stores the sync time as a formatted string on the UserData row found by a named field equal
     * to the account id. A missing row is created with timestamp 0 and notifications on. The
     * null-id guard never fires from handleAccounts, the only caller, because it already rejects
     * accounts without an id.
     */
    private void saveAccountTimestamp(Account account, Date transactionSyncTimestamp) {
        String idUser = account.getId();
        if (idUser != null) {
            UserData userDataForAccount = this.userDataRepo.queryOne(new NamedValue(new UserData(), NativeBridge.getString(16293), idUser));
            if (userDataForAccount != null) {
                userDataForAccount.setLastTimeTransactionsWereRetrievedFromAPI(DateFormatter.formatDate(transactionSyncTimestamp));
                this.userDataRepo.saveOne(userDataForAccount);
                return;
            }
            UserData userData = new UserData();
            userData.setIdUser(idUser);
            userData.setTimestamp(0L);
            userData.setNotification(true);
            userData.setLastTimeTransactionsWereRetrievedFromAPI(DateFormatter.formatDate(transactionSyncTimestamp));
            this.userDataRepo.saveOne(userData);
        }
    }

    /**
     * Its only step is a single Analytics.trackEvent call with a fixed NativeBridge string.
     */
    private void resetLocalData(Context context) {
        Analytics.trackEvent(context, NativeBridge.getString(16294));
    }

    /**
     * The first time a customer id is seen, its current verification is stored. After that, only a
     * change from a stored false to verified true runs onCustomerVerified and stores true. A
     * stored true, or false with the customer still unverified, changes nothing. Example: stored
     * false and is_verified true means onCustomerVerified runs once, the stored value becomes
     * true, and later calls do nothing.
     */
    public void syncCustomerVerification(Customer customer) {
        String customerId = customer.getId();
        boolean is_verified = customer.is_verified();
        if (!this.preferences.contains(customerId)) {
            this.preferences.put(Boolean.valueOf(is_verified), customerId);
        } else if (!((Boolean) this.preferences.get(customerId)).booleanValue() && is_verified) {
            // Runs before the put, so if onCustomerVerified throws, the stored value stays false
            // and the next sync tries again.
            onCustomerVerified();
            this.preferences.put(Boolean.valueOf(true), customerId);
        }
    }

    @Override
    public void execute(final ApiCallbacks.ResultCallback callback, List<Object> arguments, Map<String, String> uriData) throws SelravioException {
        initApi(uriData);
        try {
            // The request is asynchronous, and results arrive in success or failure. The catch
            // blocks below handle only an Error or SelravioException thrown while starting the
            // call; they report it and mark both flags as ERROR.
            this.api.getAccountsAsync(getAppUrl(), new Callback() {
                public void handleAccounts(ResultAccounts accounts, Response response) {
                    List<Account> data = accounts.data;
                    // An empty or null list, like a first account with no id, is reported as
                    // BUSINESS/ACCOUNT_UNCONFIRMED with code 0, and nothing is saved.
                    if (data == null || data.size() <= 0) {
                        callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.ACCOUNT_UNCONFIRMED, Integer.valueOf(0)));
                        return;
                    }
                    Account account = data.get(0);
                    if (account.getId() == null) {
                        callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.ACCOUNT_UNCONFIRMED, Integer.valueOf(0)));
                        return;
                    }
                    // The customer is saved and both SUCCESS flags are set only when the account
                    // has at least one customer. With none, the account is still saved but the
                    // flags stay as they were.
                    if (!(account.getCustomers() == null || account.getCustomers().isEmpty())) {
                        Customer customer = account.getCustomers().get(0);
                        AccountFetch.this.syncCustomerVerification(customer);
                        AccountFetch.this.customerRepo.saveOne(account.getCustomers().get(0));
                        AccountFetch.this.firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.customer, FirstOnSuccess.RESULT.SUCCESS);
                        AccountFetch.this.firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.accounts, FirstOnSuccess.RESULT.SUCCESS);
                    }
                    AccountFetch.this.accountRepo.saveOne(account);
                    // The stored sync time follows the server's header date and falls back to
                    // device time when there is none.
                    Date serverDate = AccountFetch.parseServerDate(response);
                    AccountFetch.this.saveAccountTimestamp(account, serverDate);
                    // The account is delivered before the PIN check. With three or more PIN
                    // attempts in the headers, the callback gets onRetrievedObject and then
                    // onError with WRONG_PIN_3_ATTEMPT and code 406.
                    callback.onRetrievedObject(accounts.data.get(0));
                    response.getHeaders();
                    if (RetrofitErrorHandler.parseAttemptCounters(response.getHeaders()).getPinAttempts() >= 3) {
                        callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.WRONG_PIN_3_ATTEMPT, Integer.valueOf(406)));
                    }
                }

                @Override
                public void success(Object t, Response response) {
                    handleAccounts((ResultAccounts) t, response);
                }

                @Override
                public void failure(RetrofitError error) {
                    // Every request failure, whatever the RetrofitError holds, is reported as
                    // TECHNICAL/INVALID_CREDENTIALS with no code, and the accounts and customer
                    // flags are set to ERROR.
                    callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_CREDENTIALS, null));
                    AccountFetch.this.firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.accounts, FirstOnSuccess.RESULT.ERROR);
                    AccountFetch.this.firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.customer, FirstOnSuccess.RESULT.ERROR);
                    AccountFetch.this.firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.accounts, FirstOnSuccess.RESULT.ERROR);
                }
            });
        } catch (Error e) {
            callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_CREDENTIALS, null));
            this.firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.accounts, FirstOnSuccess.RESULT.ERROR);
            this.firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.customer, FirstOnSuccess.RESULT.ERROR);
        } catch (SelravioException e2) {
            callback.onError(e2);
            this.firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.accounts, FirstOnSuccess.RESULT.ERROR);
            this.firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.customer, FirstOnSuccess.RESULT.ERROR);
        }
    }

    /**
     * Takes its Context from MyApplication.getAppContext(), so callers pass none, and sends the
     * analytics event before the tracking calls.
     */
    public void onCustomerVerified() {
        Context appContext = MyApplication.getAppContext();
        resetLocalData(appContext);
        initTracker(appContext);
    }
}
