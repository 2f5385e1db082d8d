/*
 * Receives the output a view model sends to a selection screen: a title resource, a message with
 * format arguments when choices are shown, a toggle state, open, dismiss and confirm events, and
 * failures.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

/**
 * The cash-out amount screen as its view model drives it.
 */
public interface SelectionCallback extends ViewModelOutput {
    void setActionBarTitle(int titleRes);

    void onChoicesShown(int messageRes, String... args);

    void onToggled(boolean enabled);

    void onOpened();

    void onDismissed();

    void onConfirmed();

    void onError(SelravioException error);
}
