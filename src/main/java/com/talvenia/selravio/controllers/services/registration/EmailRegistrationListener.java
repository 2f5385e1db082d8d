/*
 * Callback for an e-mail check: reports whether the address exists, or the error.
 */
package com.talvenia.selravio.controllers.services.registration;

import com.selravio.commons.exceptions.SelravioException;

public interface EmailRegistrationListener {

    public void onSuccessMailExists(boolean isExists);

    public void onError(SelravioException exception);
}
