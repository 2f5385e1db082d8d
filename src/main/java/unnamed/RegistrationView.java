/*
 * Callbacks the registration presenter and its listeners use to report progress, errors, retry and
 * a ready user.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.customer.User;

public interface RegistrationView {
    void hideProgress();
    void onUserReady(User user);

    void onSuccess();

    void onError(SelravioException error);

    void onRetry();
}
