/*
 * View model outputs for the screen: a title resource, open and close signals, and errors passed
 * as SelravioException.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

/**
 * The screen choosing cash in or cash out, as its view model drives it.
 */
public interface RetryCallback extends ViewModelOutput {
    void setActionBarTitle(int titleRes);

    void onOpen();

    void onClose();

    void onError(SelravioException error);
}
