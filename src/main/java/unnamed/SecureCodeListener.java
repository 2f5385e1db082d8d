/*
 * Receives the outcome of SecureCodePresenter's request: success, or the SelravioException.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

interface SecureCodeListener
{
    void onSuccess();

    void onError(SelravioException exception);
}
