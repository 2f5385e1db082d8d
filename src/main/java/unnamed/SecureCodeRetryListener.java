/*
 * Receives the outcome of SecureCodeRetryPresenter's request: success, or the SelravioException.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

interface SecureCodeRetryListener
{
    void onSuccess();

    void onError(SelravioException exception);
}
