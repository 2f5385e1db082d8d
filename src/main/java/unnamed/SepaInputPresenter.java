/*
 * Offers past SEPA transfers for reuse through a SepaInputNavigator. Picking one opens the input
 * screen prefilled from its details, while manual entry opens it blank.
 */
package unnamed;

import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.SelravioActivity;

public class SepaInputPresenter extends TransactionListPresenter {

    private final SepaInputNavigator navigator;

    public SepaInputPresenter(SepaHistoryBinding binding) {
        super(binding);
        navigator = new SepaInputNavigator();
    }

    @Override
    public void onTransactionSelected(final SelravioActivity activity, final SepaCreditTransferDetails details) {
        navigator.openInputWithDetails(activity, details);
    }

    /**
     * The manual entry button opens the blank input screen.
     */
    @Override
    public void onManualEntry(SelravioActivity activity) {
        navigator.openInput(activity);
    }

    @Override
    public void setupViews(final SelravioActivity activity) {
        activity.setupToolbarWithTitleRes(binding.toolbarBinding.toolbar, R.string.select_last_usual_scheduled_transfer_title);
        // The cancel button is given the manual label.
        binding.cancelButton.setText(R.string.manually);
    }
}
