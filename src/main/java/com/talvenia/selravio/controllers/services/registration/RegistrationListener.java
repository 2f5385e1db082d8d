/*
 * Single listener for the whole registration flow. It inherits the phone, e-mail and SMS callbacks
 * and adds one for each later step. onSuccessSMSReceived and onError repeat inherited signatures,
 * so an implementer writes each of them once.
 */
package com.talvenia.selravio.controllers.services.registration;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;

public interface RegistrationListener extends PhoneRegistrationListener,EmailRegistrationListener,SMSRegistrationListener  {

    public void onSuccessRegisterTelephon();

    public void onSuccessSMSReceived(String code, String telephone);

    public void onSuccessTelephonRegistered(String sms);

    public void onSuccessSchufaChecked(SchufaCheck schufaCheck);

    public void onSuccessUserCreated(Registration clientCreated);

    public void onSuccessUserUpdated();

    public void onError(SelravioException exception);
}
