/*
 * Screen callbacks: title and message as resource ids, toggle state, start, finish, valid amount
 * and errors.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

/**
 * The cash-in amount screen as its view model drives it.
 */
public interface ToggleCallback extends ViewModelOutput {
    void setActionBarTitle(int titleRes);

    void onIndexChanged(int messageRes);

    void onToggled(boolean enabled);

    void onFinished();

    void onStarted();

    void onAmountValid();

    void onError(SelravioException error);
}
