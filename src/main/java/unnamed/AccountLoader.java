/*
 * Shows the listener's loading state, then takes the account collection from an AccountController
 * and waits for its first change. On that change it hides loading and reports readiness. The
 * listener must be non-null, because the constructor calls it straight away.
 */
package unnamed;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.models.customer.Account;

public class AccountLoader {
    private final Listener listener;
    private Observable<Account> accountTask;

    public AccountLoader(final Listener listener) {
        this.listener = listener;
        listener.showLoading();

        AccountController controller = new AccountController();

        accountTask = controller.getAccountsCollection();
        accountTask.addChangeListener(new ChangeListener<Observable<Account>>() {
            @Override
            public void onNext(Observable<Account> res) {
                listener.hideLoading();
                listener.onAccountReady();

                // Removing every change listener here stops later changes to the collection from
                // notifying the listener again.
                accountTask.removeAllChangeListeners();
            }
        });

    }

    public interface Listener {
        void onAccountReady();

        void showLoading();

        void hideLoading();
    }
}
