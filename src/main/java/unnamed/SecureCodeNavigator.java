/*
 * Callbacks through which secure-code fragments move the flow along: step changes, failures, and a
 * code being ready or confirmed.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;

public interface SecureCodeNavigator
{
    void setActionBarTitle(int step);

    void onFailure(SelravioException exception);

    void onSecureCodeReady(SecureCode3D secureCode);

    void onSecureCodeConfirmed(SecureCode3D secureCode);
}
