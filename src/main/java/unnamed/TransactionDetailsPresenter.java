/*
 * Holds one TransactionDetails and answers the details screen from it, while loading related data
 * for a TransactionStatisticsView. StatisticsController resolves a display type from the details
 * at construction and again in setTransaction. That type drives refresh, which loads transactions
 * of that type, and it also drives isReady. setDescription asks BonusManager for a string and
 * shows it or an error state, and setLoadCallback starts fetching the details through
 * TransactionRepository. The text getters pick recipient or detail-model fields.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.statistics.StatisticsController;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModelMapper;
import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;
import com.talvenia.selravio.data.entities.transactiondetails.Header;
import com.talvenia.selravio.data.entities.transactiondetails.RecipientHeader;
import com.talvenia.selravio.data.entities.transactiondetails.TransactionDetails;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailPart;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.OnExecuteAction;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;
import com.talvenia.selravio.data.models.transactiondetails.Recipient;

import java.util.List;

import app.strings.NativeBridge;

public class TransactionDetailsPresenter extends BasePresenter implements TransactionDetailsView
{
    /**
     * Starts false and becomes true after the first refresh that returns data, even an empty list.
     * An error never sets it, and nothing here resets it.
     */
    private boolean transactionsLoaded;
    /**
     * Set only through setFilteredDetails, so it is null until that call.
     */
    private List<TransactionFilteredDetail> filteredTransactions;
    private final TransactionRepository detailsFetcher;
    private final TransactionStatisticsView view;

    private AccountController accountController;
    private TransactionDetails details;

    private final StatisticsController statisticsController;

    private final BonusManager exportService;
    /**
     * Always derived from details: each place that replaces details recomputes it, so the two stay
     * matched. isReady treats a null type as not ready.
     */
    private StatisticsController.TransactionDisplayType displayType;

    public TransactionDetailsPresenter(TransactionStatisticsView view, TransactionDetails details)
    {
        super();
        this.detailsFetcher = new TransactionRepository();
        this.accountController = new AccountController();
        this.view = view;
        this.details = details;

        statisticsController = new StatisticsController();

        exportService = new BonusManager();

        displayType = statisticsController.resolveDisplayTypeFromDetails(details);
    }

    // Replaces the placeholder in the given text with the given value
    @Override public String getLocalizedText(String shareEmail, String amount)
    {
        return shareEmail.replace(NativeBridge.lookupString(201), amount);
    }

    @Override public List<TransactionFilteredDetail> getFilteredDetails()
    {
        return filteredTransactions;
    }

    @Override public void setTransaction(TransactionDisplayModel displayModel)
    {
        TransactionDetailsModel detailModel = TransactionDetailsModelMapper.from(displayModel);
        // The new details replace the ones given to the constructor, so parts, header and texts
        // now come from this transaction.
        details = new TransactionDetails(detailModel);

        displayType = statisticsController.resolveDisplayTypeFromDetails(details);
    }

    @Override public void setExecuteAction(OnExecuteAction action)
    {
        // Stored on the current details only. A later setTransaction builds new details, and this
        // action does not carry over to them.
        details.setOnExecuteAction(action);
    }

    @Override public void setDescription(String description)
    {
        // The description goes to getRewardAmount, and on success the returned string is shown on
        // the view as a message.
        exportService.getRewardAmount(description, new ApiCallbacks.ResultCallback<String>()
        {
            @Override public void onRetrievedObject(String object)
            {
                onDescriptionLoaded(object);
            }

            @Override public void onError(SelravioException e)
            {
                // The NO_TRANSACTIONS reason shows the loading state, and every other reason shows
                // the empty state.
                switch(e.getReason())
                {
                    case NO_TRANSACTIONS:
                        view.showLoading();
                        break;
                    default:
                        view.showEmptyState();
                        break;
                }
            }

            public void onDescriptionLoaded(String addDataString)
            {
                view.showMessage(addDataString);
            }
        });
    }

    @Override public void setFilteredDetails(List<TransactionFilteredDetail> filteredDetails)
    {
        filteredTransactions = filteredDetails;
    }

    @Override public void setLoadCallback(ApiCallbacks.ResultCallback<TransactionDisplayModel> loadDetailsCallback)
    {
        // Starts the fetch at once for the current detail model, and the result goes to the given
        // callback, not to this presenter.
        detailsFetcher.fetchTransactionDetails(details.getDetailModel(), loadDetailsCallback);
    }

    @Override public void refresh()
    {
        // Loads the transactions that match the current display type, so a refresh after
        // setTransaction uses the new type.
        this.statisticsController.loadTransactionsOfType(details, displayType, new ApiCallbacks.ResultCallback<ResultTransactionsFiltered>()
        {
            @Override public void onRetrievedObject(ResultTransactionsFiltered filteredTransactions)
            {
                showFilteredTransactions(filteredTransactions);
            }

            public void showFilteredTransactions(ResultTransactionsFiltered transactions)
            {
                transactionsLoaded = true;

                // An empty result only hides the loading indicator. Otherwise the statistics are
                // shown with a statistic type resolved from the detail model. Both cases have
                // already set transactionsLoaded.
                if(transactions.getData().isEmpty())
                {
                    view.hideLoading();
                }
                else view.showStatistics(transactions, statisticsController.resolveStatisticType(details.getDetailModel()));
            }

            @Override public void onError(SelravioException e)
            {
                view.showError(e);
            }
        });
    }

    @Override public boolean isLoading()
    {
        // True once a refresh has returned data; it does not report a request in progress.
        return transactionsLoaded;
    }

    @Override public List<TransactionDetailPart> getDetailParts()
    {
        return details.getParts();
    }

    @Override public Header getHeader()
    {
        return details.getHeader();
    }

    @Override public TransactionDetails getDetails()
    {
        return details;
    }

    @Override public boolean isReady()
    {
        boolean result = false;

        // A null type is not ready. The card types need a detail model with a merchant name, and
        // the transfer types need a non-empty IBAN, so SEPA_PAYIN with an empty IBAN gives false.
        // The third group is always ready, and any unlisted type falls to default and stays false.
        if(displayType!=null)
        {
            switch (displayType)
            {
                case CREDIT_CARD_PAYIN:
                case CREDIT_CARD_PAYOUT:
                case CREDIT_CARD_PAYOUT_ONLINE:
                case CREDIT_CARD_PAYOUT_FOREIGN:
                    result = getDetails().getDetailModel() != null && getDetails().getDetailModel().getCc_merchant_name() != null;
                    break;
                case SEPA_PAYIN:
                case SELRAVIO_PAYIN:
                case PAYOUT:
                case SELRAVIO_PAYOUT:
                case SEPA_CORE_DIRECT_DEBIT:
                    result = details.getDetailModel().getTxIBAN()!=null && !details.getDetailModel().getTxIBAN().isEmpty();
                    break;

                case SHORT_TERM_PAYIN:
                case SHORT_TERM_PAYOUT:
                case SHORT_TERM_PAYOUT_PARTIAL:
                case SHORT_TERM_FEE:
                case SHORT_TERM_REMINDER_FEE:
                case SHORT_TERM_REVOKATION:
                case CREDIT_CARD_ATM_WITHDRAWAL:
                case CREDIT_CARD_ATM_WITHDRAWAL_FOREIGN:
                case DEBIT_INTEREST:
                case BONUS:
                    result = true;
                    break;

                default:
                    break;
            }
        }

        return result;
    }

    @Override
    public String getAmountText()
    {
        String result;

        Header header = details.getHeader();
        // A RecipientHeader gives the recipient's name, and any other header gives the detail
        // model's tx name.
        if(header instanceof RecipientHeader)
        {
            Recipient recipient = ((RecipientHeader) header).getRecipient();
            result = recipient.getName();
        }
        else {
            result = details.getDetailModel().getTxName();
        }

        return result;
    }

    @Override
    public String getDateText()
    {
        String result;

        // Passes the detail model's IBAN to TextFormatUtils.formatInBlocks with a block size of 4.
        result = TextFormatUtils.formatInBlocks(details.getDetailModel().getTxIBAN(), 4);

        return result;
    }

    @Override
    public Recipient getRecipient()
    {
        Recipient recipient = null;

        // Returns null when the header is not a RecipientHeader, so callers must handle null.
        if(details.getHeader() instanceof RecipientHeader)
        {
            recipient = ((RecipientHeader) details.getHeader()).getRecipient();
        }

        return recipient;
    }
}
