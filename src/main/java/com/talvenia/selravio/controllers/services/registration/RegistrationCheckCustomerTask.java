/*
 * Runs one of two phone registration steps against the auth API in the background and reports to a
 * RegistrationListener. CHECK_AND_SEND_SMS sends the number and keeps a non-empty reply in code.
 * REGISTER_TELEPHONE sends the number with the SMS code and keeps the reply as the verified code.
 * Any Error, RetrofitError or SelravioException becomes a stored SelravioException, with the first
 * two wrapped as a TECHNICAL API_ERROR.
 */
package com.talvenia.selravio.controllers.services.registration;

import android.os.AsyncTask;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.data.clients.selravio.Apis;

import retrofit.RetrofitError;

import unnamed.SelravioRestClient;

public class RegistrationCheckCustomerTask extends AsyncTask<String,Void,Boolean> {

    enum TASK_ACTION{
        CHECK_AND_SEND_SMS,REGISTER_TELEPHONE
    }

    private TASK_ACTION action;
    private String code;
    private String code_after_verified;
    private SelravioException exception=null;
    private RegistrationListener listener;
    private String msisdn;

    public RegistrationCheckCustomerTask(TASK_ACTION action, RegistrationListener listener, String msisdn, String code){
        this.listener = listener;
        this.code = code;
        this.msisdn = msisdn;
        this.action = action;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        SelravioRestClient selravioRestClient = new SelravioRestClient("https://apm.bank.example/", R.string.client_id_pro);
        try {
            Apis.AuthApi authApi = selravioRestClient.buildAuthApi(Apis.AuthApi.class);
            String result;
            switch (action){
                case CHECK_AND_SEND_SMS:
                    result = authApi.checkMSISDN(msisdn, "Android", "YOUR_APP_ID");
                    // A null or empty reply falls through to return false without setting an
                    // exception, so onPostExecute then calls no listener method.
                    if (result!=null && result.length()>0){
                        code =result;
                        return true;
                    }
                    break;
                case REGISTER_TELEPHONE:
                    // code here is the SMS code passed to the constructor, because each step runs
                    // in its own task instance.
                    result = authApi.registerMSISDN(msisdn, code);
                    if (result!=null && result.length()>0){
                        code_after_verified =result;
                        return true;
                    }
                    break;
            }
        }
        catch (Error | RetrofitError | SelravioException e){
           e.printStackTrace();
            if (e instanceof SelravioException){
                exception=(SelravioException) e;
            }
            else{
                exception=new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL,
                        SelravioException.REASON_OF_ERROR.API_ERROR,
                        null);
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // A stored exception takes priority, and in that case the success flag is never read.
        if (exception!=null){
            listener.onError(exception);
        }
        else{
            switch (action) {
                case CHECK_AND_SEND_SMS:
                    if (success) listener.onSuccessRegisterTelephon();
                    break;
                case REGISTER_TELEPHONE:
                    if (success) listener.onSuccessTelephonRegistered(code_after_verified);
                    break;
            }
        }
    }
}
