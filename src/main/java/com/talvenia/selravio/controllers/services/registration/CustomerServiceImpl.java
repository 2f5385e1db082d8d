/*
 * Implements CustomerService by starting one background task per request. Bancos migration and
 * newsletter updates run through CustomerTask, and the two phone registration steps run through
 * RegistrationCheckCustomerTask. Each call replaces the stored task reference with a new task and
 * starts it at once. Results come back only through the listener passed in, never as a return
 * value.
 */
package com.talvenia.selravio.controllers.services.registration;

import android.content.Context;

import unnamed.AccountCallback;

public class CustomerServiceImpl extends CustomerService {


        private CustomerTask customerTaskCustomer;
        private RegistrationCheckCustomerTask registrationTask;
        private Context context;



    public CustomerServiceImpl(Context context) {
        this.context=context;
    }

    @Override
    public void isUserPhoneAlreadyRegistered(RegistrationListener listener, String phone) {

    }

    @Override
    public void isUserMailAlreadyRegistered(RegistrationListener listener, String mail) {

    }

    @Override
    public void migrateBancos(AccountCallback listener) {
        // The false newsletter flag and null account id and pin are placeholders here, because
        // CustomerTask reads them only for UPDATE_CUSTOMER.
        customerTaskCustomer = new CustomerTask(listener, CustomerTask.Action.MIGRATE_BANCOS,
                context, false, null, null);
        customerTaskCustomer.execute();
    }

    @Override
    public void resetPassword(String email, String codeToConfirm, String smsCode, String password, QuestionsListener listener) {

    }

    @Override
    public void sendTelephoneToRegister(RegistrationListener telephoneRegistrationListener, String telephone) {

        // First phone step: the null code is filled in by the task from the server's reply, and on
        // success the listener gets onSuccessRegisterTelephon.
        registrationTask = new RegistrationCheckCustomerTask(RegistrationCheckCustomerTask.TASK_ACTION.CHECK_AND_SEND_SMS,
                telephoneRegistrationListener, telephone, null);
        registrationTask.execute();
    }

    @Override
    public void registerTelephone(RegistrationListener telephoneRegistrationListener, String telephone, String sms) {

        // Second phone step: sends the number together with the SMS code the user entered, and on
        // success passes the verified code to onSuccessTelephonRegistered.
        registrationTask = new RegistrationCheckCustomerTask(RegistrationCheckCustomerTask.TASK_ACTION.REGISTER_TELEPHONE,
                telephoneRegistrationListener, telephone, sms);
        registrationTask.execute();
    }


    @Override
    public void getSecurityQuestions(QuestionsListener listener) {

    }

    @Override
    public void setSecurityQuestion(QuestionsListener listener, String question, String answer) {

    }

    @Override
    public void getCurrentSecurityQuestion(QuestionsListener listener, String email) {

    }

    @Override
    public void updateNewsletter(Boolean value, String accountId, String pin, AccountCallback listener) {
        // The Boolean value is unboxed for CustomerTask's boolean parameter, so a null value
        // throws here before any task starts.
        customerTaskCustomer = new CustomerTask(listener, CustomerTask.Action.UPDATE_CUSTOMER,
                context, value, accountId, pin);
        customerTaskCustomer.execute();
    }

}
