/*
 * Callback for a nickname check: reports whether the nickname exists, or the error.
 */
package com.talvenia.selravio.controllers.services.registration;

import com.selravio.commons.exceptions.SelravioException;

public interface NickRegistrationListener {

    public void onSuccessNickExists(boolean isExists);

    public void onError(SelravioException exception);
}
