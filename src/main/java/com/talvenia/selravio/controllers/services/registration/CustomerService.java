/*
 * Declares the customer and registration operations the app calls. Each operation takes a listener
 * or callback that later receives the outcome rather than returning a value. getInstance hands
 * back a new CustomerServiceImpl bound to the given context on every call.
 */
package com.talvenia.selravio.controllers.services.registration;

import android.content.Context;

import com.talvenia.selravio.controllers.services.SelravioService;

import unnamed.AccountCallback;

public abstract class CustomerService extends SelravioService {

    protected Context context;

    /**
     * Nothing is cached: each call builds a fresh instance, so a task started through one instance
     * is not tracked by another.
     */
    public static CustomerService getInstance(Context context) {
        return new CustomerServiceImpl(context);
    }

    public abstract void isUserPhoneAlreadyRegistered(RegistrationListener listener, String phone);

    public abstract void isUserMailAlreadyRegistered(RegistrationListener listener, String mail);

    public abstract void migrateBancos(AccountCallback listener);

    public abstract void resetPassword(String email, String codeToConfirm, String smsCode, String password, QuestionsListener listener);

    public abstract void sendTelephoneToRegister(RegistrationListener telephoneRegistrationListener, String telephone);

    public abstract void registerTelephone(RegistrationListener telephoneRegistrationListener, String telephone, String sms);

    public abstract void getSecurityQuestions(QuestionsListener listener);

    public abstract void setSecurityQuestion(QuestionsListener listener, String question, String answer);

    public abstract void getCurrentSecurityQuestion(QuestionsListener listener, String email);

    public abstract void updateNewsletter(Boolean value, String accountId, String pin, AccountCallback listener);

}
