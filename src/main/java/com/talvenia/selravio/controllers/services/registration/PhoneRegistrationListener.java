/*
 * Callback for a phone check: reports whether the number is registered, or the error.
 */
package com.talvenia.selravio.controllers.services.registration;

import com.selravio.commons.exceptions.SelravioException;

public interface PhoneRegistrationListener {

    public void onSuccessTelephoneExists(boolean isRegistered);

    public void onError(SelravioException exception);
}
