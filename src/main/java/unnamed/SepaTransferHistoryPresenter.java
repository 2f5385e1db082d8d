/*
 * Presenter for the first step of a SEPA transfer: it sets the toolbar title and relabels the
 * cancel button, then sends the user onward. A past transfer that is picked is mapped into a
 * post-transfer template and opened on the receiver screen, while manual entry opens the receiver
 * screen through the shared SepaTransferNavigator with no template.
 */
package unnamed;

import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.SelravioActivity;

/**
 * The first step of a SEPA transfer (SepaTransferHistoryActivity): a past SEPA transfer picked from
 * the history opens the receiver screen with it as the template (its name, IBAN and BIC), the manual
 * button a blank one. No file of the first commit holds it; written from the first commit's pieces of
 * this step: SepaTransferMapper.toPostTransfer, TransactionNavigator.openSepaTransferReceiver and
 * SepaTransferNavigator.openTransferReceiver.
 */
public class SepaTransferHistoryPresenter extends TransactionListPresenter {

    /**
     * Created as an empty anonymous subclass; only its toPostTransfer mapping is used.
     */
    private final SepaTransferMapper mapper = new SepaTransferMapper() { };
    private final TransactionNavigator navigator = new TransactionNavigator();

    public SepaTransferHistoryPresenter(SepaHistoryBinding binding) {
        super(binding);
    }

    @Override
    public void setupViews(SelravioActivity activity) {
        activity.setupToolbarWithTitleRes(binding.toolbarBinding.toolbar, R.string.p2p_title);
        // The cancel button serves as the manual entry button on this screen.
        binding.cancelButton.setText(R.string.manually);
    }

    @Override
    public void onTransactionSelected(SelravioActivity activity, SepaCreditTransferDetails details) {
        // Mapping happens before navigation, so the receiver screen gets the template and not the
        // raw details.
        navigator.openSepaTransferReceiver(activity, mapper.toPostTransfer(details));
    }

    @Override
    public void onManualEntry(SelravioActivity activity) {
        SepaTransferNavigator.getInstance().openTransferReceiver(activity);
    }
}
