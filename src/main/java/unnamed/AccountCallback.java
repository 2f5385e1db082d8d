package unnamed;

import com.selravio.commons.exceptions.SelravioException;

/**
 * Result of an account call (login, customer update, migration): success, or the error that
 * stopped it.
 */
public interface AccountCallback {

    /**
     * Takes no arguments, so success reports nothing beyond completion of the call.
     */
    void onSuccess();

    void onError(SelravioException error);
}
