/*
 * Presents the confirmation step behind a SummaryView. showSummary fills a looked-up format with
 * today's custom daily limit. accept and decline each start a request on a PasswordStore instance
 * and report back to the view when that request ends. The limit store and the store instance are
 * created in the constructor, and the view is kept for the callbacks.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.Date;

import app.strings.NativeBridge;

public class ConfirmationPresenterImpl implements ConfirmationPresenter {

    private final TransactionLimitStore limitStore;
    private SummaryView view;
    PasswordStore apiClient;

    public ConfirmationPresenterImpl(SummaryView view) {
        this.view = view;
        this.limitStore = new TransactionLimitStore();
        // The instance is fetched by a NativeBridge-looked-up key and cast to PasswordStore.
        apiClient = (PasswordStore) PasswordStore.getInstance(NativeBridge.lookupString(14947));
    }

    @Override
    public void showSummary(){
        view.showSummary(buildSummaryText());
    }

    /**
     * The daily limit is held in cents, so 250000 becomes 2500.0 before number formatting; the
     * second format argument is another looked-up string.
     */
    private String buildSummaryText(){
        return String.format(NativeBridge.lookupString(14948),
                LocaleFormatter.formatNumber((double) limitStore.getDailyLimit().getCustomLimit(new Date()) / 100),
                    NativeBridge.lookupString(14949));
    }

    @Override
    public void accept() {
        // onAccepted fires once the load finishes, whether it succeeds or fails.
        apiClient.loadRecoveryData(new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException e) {
                view.onAccepted();
            }

            @Override
            public void onRetrievedObject(Object object) {
                view.onAccepted();
            }
        });
    }

    @Override
    public void decline() {
        // The same holds for decline: the view hears of it on success and on error.
        apiClient.loadSecurityQuestions(new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException e) {
                view.onDeclined();
            }

            @Override
            public void onRetrievedObject(Object object) {
                view.onDeclined();
            }
        });
    }
}
