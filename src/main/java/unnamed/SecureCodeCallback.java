package unnamed;

import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;

/**
 * custom callback for secureCode retrieves
 */
interface SecureCodeCallback {
    void onSecureCodeReady(SecureCode3D entity);

    /**
     * Gets the error text from the failed request.
     */
    void onSecureCodeError(String message);
}
