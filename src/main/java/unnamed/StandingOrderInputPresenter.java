/*
 * Sets up the transfer-history screen for standing orders and turns user actions into navigation.
 * Picking a past SEPA transfer opens the standing-order form pre-filled from it, while the new
 * button opens the form blank.
 */
package unnamed;

import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.SelravioActivity;

public class StandingOrderInputPresenter extends TransactionListPresenter {

    private final InputStandingOrderNavigator navigator = new InputStandingOrderNavigator();

    public StandingOrderInputPresenter(SepaHistoryBinding binding) {
        super(binding);
    }

    @Override
    public void setupViews(final SelravioActivity activity) {
        activity.setupToolbarWithTitleRes(binding.toolbarBinding.toolbar, R.string.standing_orders);
        // The cancel button is relabelled as the new-standing-order action.
        binding.cancelButton.setText(R.string.input_standing_order_new);
    }

    @Override
    public void onTransactionSelected(SelravioActivity activity, SepaCreditTransferDetails transactionType) {
        navigator.openWithDetails(activity, transactionType);
    }

    @Override
    public void onManualEntry(SelravioActivity activity) {
        // The new button opens a blank new standing order form.
        navigator.openNew(activity);
    }
}
