/*
 * Callback for a received SMS, giving the code and phone number, or the error.
 */
package com.talvenia.selravio.controllers.services.registration;

import com.selravio.commons.exceptions.SelravioException;

public interface SMSRegistrationListener {

    public void onSuccessSMSReceived(String code, String telephone);

    public void onError(SelravioException exception);
}
