/*
 * Runs one customer request off the main thread and reports it to an AccountCallback. The request
 * either migrates a bancos account and then caches the refreshed account list in the local data
 * store, or updates the newsletter flag for one account. doInBackground picks the branch from
 * action, and the private helpers record any API error in selravioError. onPostExecute reads that
 * field to choose between onSuccess and onError. It reports only through bancosListener, which
 * only the second constructor sets.
 */
package com.talvenia.selravio.controllers.services.registration;

import android.content.Context;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.controllers.services.CustomAsyncTask;
import com.talvenia.selravio.data.clients.selravio.Apis;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.CustomerNewsletter;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.ResultAccounts;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit.client.Response;

import unnamed.AccountCallback;
import unnamed.DataStore;
import unnamed.SelravioRestClient;
import unnamed.RealmSetup;

public class CustomerTask extends CustomAsyncTask<Void,Void,Boolean> {

    public enum Action {
        MIGRATE_BANCOS,UPDATE_CUSTOMER
    }

    private Action action;
    private SelravioException selravioError = null;
    private AccountCallback bancosListener;
    /**
     * Counts migration retries: at most three after the first attempt, so at most four calls in
     * total.
     */
    private int bancoTries = 0;
    private Registration clientToRegister;

    private RegistrationListener listener;
    private boolean newsletter = false;
    private String accountid;
    private String pin;

    public CustomerTask(Registration clientToRegister, RegistrationListener listener, Action action, Context context) {
        this.clientToRegister = clientToRegister;
        this.listener = listener;
        this.action = action;
    }

    public CustomerTask(AccountCallback bancosListener, Action action, Context context, boolean newsletter, String accountid, String pin) {
        this.accountid = accountid;
        this.bancosListener = bancosListener;
        this.action = action;
        this.newsletter = newsletter;
        this.pin = pin;
    }

    /**
     * True only when the first account returned has an IBAN; an empty list gives false. API errors
     * are kept in selravioError.
     */
    private boolean checkIban(Apis api){
        boolean isIban = false;

        try {
            List<Account> accounts = api.getAccounts().data;
            if (!accounts.isEmpty()){
                final Account account = accounts.get(0);
                isIban = (account.getIban()!=null);

            }
        } catch (SelravioException selravioException) {
            selravioException.printStackTrace();
            selravioError = selravioException;
        }
        return isIban;
    }

    /**
     * Fetches the accounts and writes them to the local store in one insert-or-update transaction,
     * so repeated calls overwrite earlier rows. Returns true only when both steps finish. A
     * SelravioException is kept in selravioError, while a thrown Error is caught and leaves false
     * with no stored error.
     */
    private boolean getAccount() {
        boolean accountAvaible = false;
        try {
            ResultAccounts result =
                    new SelravioRestClient("https://api.bank.example/",
                            ApplicationSettings.getInstance().getToken())
                            .buildApiWithErrorHandler(Apis.class)
                            .getAccounts();
            DataStore realm = RealmSetup.getRealm();
            final List<Account> accounts = result.data;
            realm.executeTransaction(
                    new DataStore.DataStoreCallback() {
                        @Override
                        public void execute(DataStore realm) {
                            realm.insertOrUpdate(accounts);
                        }
                    });
            accountAvaible = true;
        } catch (Error e){
        } catch (SelravioException e) {
            selravioError = e;
        }
        return accountAvaible;
    }

    private boolean migrateBancos(Apis api) throws InterruptedException {
        boolean result = false;
        try {
            // getAccount runs only after a 200 reply, so a failed migration leaves the stored
            // accounts untouched.
            if (api.migrateBancos("").getStatus() == HttpURLConnection.HTTP_OK && getAccount() ){
                result=true;
            }
        } catch (SelravioException e) {
            selravioError = e;
            // Recovery is tried only for 503 and 403. Any other code, or a missing one, ends with
            // false and the error kept.
            if (e.getErrorCode()!=null && (e.getErrorCode()==HttpURLConnection.HTTP_UNAVAILABLE ||e.getErrorCode()==HttpURLConnection.HTTP_FORBIDDEN)) {
                if (e.getReason() != SelravioException.REASON_OF_ERROR.DUPLICATE_BANCOS_ACCOUNT) {
                    // If the first account already has an IBAN, the migration is treated as done
                    // and the list is refreshed. getAccount's own result is ignored in that case.
                    if (checkIban(api)) {
                        getAccount();
                        result=true;
                    } else if (bancoTries < 3) {
                        bancoTries++;
                        Thread.sleep(500);
                        result=migrateBancos(api);
                    }
                }
            }
        }
        return result;
    }

    private boolean updateNewsletter(Apis api) throws SelravioException {
        CustomerNewsletter customerNewsletter = new CustomerNewsletter();
        customerNewsletter.setNewsletter(newsletter);
        // The pin travels as a "pin=" string next to the account id. Any 2xx status counts as
        // success: 204 gives true, while 304 gives false.
        Response response = api.updateCustomer("pin="+pin, accountid, customerNewsletter);
        return (response.getStatus()>199 && response.getStatus()<300);
    }



    @Override
    protected Boolean doInBackground(Void... params) {

        // Returns null when threads are stopped. onPostExecute checks the same flag before reading
        // the result.
        if (isStopAllThreads())
            return null;

        SelravioRestClient restClient=new SelravioRestClient("https://api.bank.example/",
                ApplicationSettings.getInstance().getToken());

        try {
            Apis api = restClient.buildApiWithErrorHandler(Apis.class);

            switch (action){
                case MIGRATE_BANCOS:
                    // Migration uses buildApi rather than the error-handling api built above, and
                    // that same api is passed through checkIban and every retry.
                    return migrateBancos(restClient.buildApi(Apis.class));
                case UPDATE_CUSTOMER:
                    return updateNewsletter(api);
            }

        } catch (SelravioException e) {
            e.printStackTrace();
            selravioError = e;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Reached after any caught exception. After an interrupted retry sleep, selravioError
        // still holds the error from the failed attempt.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // When threads were stopped, neither callback is called for this run.
        if (!isStopAllThreads()) {
            if (result) {
                switch (action){
                    case MIGRATE_BANCOS:
                        bancosListener.onSuccess();
                        break;
                    case UPDATE_CUSTOMER:
                        bancosListener.onSuccess();
                        break;
                }
            } else {
                switch (action){
                    case MIGRATE_BANCOS:
                        bancosListener.onError(selravioError);
                        break;
                    case UPDATE_CUSTOMER:
                        // A false result with no stored error, such as a 3xx status, becomes a
                        // FATAL NEWSLETTER_NOT_UPDATED error, so this branch always passes an
                        // exception to onError.
                        if (selravioError!=null)
                            bancosListener.onError(selravioError);
                        else
                            bancosListener.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.FATAL,
                                    SelravioException.REASON_OF_ERROR.NEWSLETTER_NOT_UPDATED,null));
                        break;
                }
            }
        }
    }
}
