/*
 * Shows the details of one transaction passed in the launching intent. It draws a header, a card
 * of detail parts, an optional bonus section and an expandable statistics card, and rebuilds them
 * all when the presenter delivers a loaded transaction. Expanding the card asks the presenter for
 * statistics. The reply comes back through showStatistics, which picks a statistics view by type
 * and fills the card's inner container. From that view the user can open
 * TransactionsFilteredActivity with the filtered details and the current page. A connectivity
 * receiver turns the expand click off or on as the network comes and goes.
 */
package com.talvenia.selravio.views.transaction.details;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.R;
import android.view.LayoutInflater;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.customviews.cardview.CardViewLayout;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.statistics.StatisticsController;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;
import com.talvenia.selravio.data.entities.transactiondetails.Header;
import com.talvenia.selravio.data.entities.transactiondetails.TransactionDetails;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailPart;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.OnExecuteAction;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.TransactionDetailsPartBonus;
import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;
import com.talvenia.selravio.data.models.transaction.statistics.TransactionStatisticsCollectionData;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.bonus.transaction.TransactionDetailsBonusSection;
import com.talvenia.selravio.views.products.coordinator.ProductsCoordinator;
import com.talvenia.selravio.views.transaction.details.statistics.BonusStatisticsView;
import com.talvenia.selravio.views.transaction.details.statistics.P2pRemoteIbanStatisticsView;
import com.talvenia.selravio.views.transaction.details.statistics.ReceivedStatisticsView;
import com.talvenia.selravio.views.transaction.details.statistics.SepaCoreDirectDebitStatisticsView;
import com.talvenia.selravio.views.transaction.details.statistics.SepaRemoteIbanStatisticsView;
import com.talvenia.selravio.views.transaction.details.statistics.SpendingStatisticsView;
import com.talvenia.selravio.views.transaction.details.statistics.StatisticsView;
import com.talvenia.selravio.views.transaction.details.statistics.TotalEntriesWithActionStatisticsView;
import com.talvenia.selravio.views.transaction.details.statistics.WithdrawnStatisticsView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTransactionDetailsBinding;
import unnamed.StatisticalHeaderBinding;
import unnamed.TransactionStatisticsView;
import unnamed.ApiCallbacks;
import unnamed.SelravioRestClient;
import unnamed.ProductsNavigator;
import unnamed.TransactionDetailsPresenter;
import unnamed.TransactionDetailsView;
import unnamed.TransactionNavigator;

public class TransactionDetailsActivity extends SelravioActivity implements View.OnClickListener, TransactionStatisticsView, ProductsNavigator, OnExecuteAction {

    /**
     * Holds a TransactionDetailsPresenter, created once in onCreate; every building step reads its
     * header, parts and state.
     */
    private TransactionDetailsView presenter;

    private ActivityTransactionDetailsBinding binding;
    /**
     * Card that holds the expandable statistics header; it is created only when
     * presenter.isReady() and is removed in hideLoading and noActivityStarted.
     */
    private CardViewLayout bottomCardLayout;
    /**
     * Binding of the statistical_header layout inflated in addActionCard; its fourthContainer
     * hosts the statistics views, and it stays null until an action card has been built.
     */
    private StatisticalHeaderBinding expandBinding;
    /**
     * Paging data from the last statistics result, passed on as the current page when the filtered
     * list is opened; it is null until statistics arrive.
     */
    private TransactionStatisticsCollectionData statisticsData;
    /**
     * Set only when a detail part is a bonus part; if there are several, it refers to the last one
     * added.
     */
    private TransactionDetailsBonusSection bonusSection;
    /**
     * Card that holds every detail part that is not a bonus part, in list order.
     */
    private CardViewLayout topCardLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, com.talvenia.selravio.R.layout.activity_transaction_details);

        Bundle intentData = getIntent().getExtras();

        // Without the "intent_trnx_details" extra the activity finishes at once, and no presenter
        // or view is built.
        if (intentData != null && intentData.containsKey("intent_trnx_details")) {

            TransactionDetailsModel transaction = intentData.getParcelable("intent_trnx_details");

            TransactionDetails transactionDetails = new TransactionDetails(transaction);
            // Registering the activity lets actions raised by detail parts call back into it
            // through OnExecuteAction.
            transactionDetails.setOnExecuteAction(this);

            if (presenter == null) {
                presenter = new TransactionDetailsPresenter(this, transactionDetails);
            }

            // The first draw uses the details from the intent; the load callback below redraws
            // once the presenter supplies a loaded transaction.
            refreshDetails();

            // On success the loaded transaction replaces the presenter's data, and
            // noActivityStarted rebuilds every view from it; load errors are ignored here.
            presenter.setLoadCallback(new ApiCallbacks.ResultCallback() {
                @Override
                public void onRetrievedObject(Object object) {
                    onTransactionReady((TransactionDisplayModel) object);
                }

                @Override
                public void onError(SelravioException e) {
                }

                public void onTransactionReady(TransactionDisplayModel object) {
                    presenter.setTransaction(object);
                    presenter.setExecuteAction(TransactionDetailsActivity.this);
                    noActivityStarted();
                }
            });

        } else {
            finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the receiver is recreated each time the activity becomes
        // visible.
        registerConnectivityReceiver();

    }

    private void refreshDetails() {
        // Views are appended to contentLayout in call order, so the detail card, the bonus section
        // and the action card appear top to bottom in that order.
        setupToolbar(binding.toolbar);
        updateHeader();
        buildPartCards();
        addActionCard();
    }

    private void updateHeader() {
        Header header = presenter.getHeader();
        if (header != null) {

            // Examples: amount "12.50" becomes "+12.50 €", "-3.00" stays "-3.00 €", and a null
            // amount leaves an empty title with no sign.
            String amount = header.getAmount() == null ? "" : header.getAmount() + " \u20ac";

            // The isEmpty check keeps charAt(0) from running on an empty string when the amount is
            // missing.
            if (!amount.isEmpty() && amount.charAt(0) != '-') {
                amount = "+" + amount;
            }

            binding.toolbar.setTitle(amount);
            binding.logoImage.setImageResource(header.getIconResource(this));
            binding.titleView.setText(header.getFooter());
            binding.headerImage.setImageResource(header.getBackgroundResource(this));

            // The header view goes in at index 0 of actionLayout; noActivityStarted removes index
            // 0 to undo exactly this insert.
            addHeader(header);
        }
    }

    private void buildPartCards() {
        topCardLayout = new CardViewLayout(this);
        float scale = getResources().getDisplayMetrics().density;
        // Converts 10 dp to pixels and rounds to the nearest whole pixel: with density 2.75, 27.5
        // + 0.5 = 28.0 gives 28 px; with density 2.0 the result is 20 px.
        int paddingPx = (int) (10 * scale + 0.5f);
        topCardLayout.getBinding().cardRoot.setPadding(0, paddingPx, 0, paddingPx);
        binding.toolbarBinding.contentLayout.addView(topCardLayout);

        List<TransactionDetailPart> parts = presenter.getDetailParts();
        for (int i = 0; i < parts.size(); i++) {
            TransactionDetailPart part = parts.get(i);

            // A bonus part becomes its own section directly in contentLayout, placed after the top
            // card, instead of going inside the card.
            if (part instanceof TransactionDetailsPartBonus) {
                addBonusSection((TransactionDetailsPartBonus) part);
            } else {
                View view = part.getView(this);
                topCardLayout.addView(view);
            }
        }
    }

    private void addBonusSection(TransactionDetailsPartBonus part) {
        bonusSection = (TransactionDetailsBonusSection) part.getView(this);
        binding.toolbarBinding.contentLayout.addView(bonusSection);
        // The bonus part's CC sequence is handed to the presenter as its description.
        presenter.setDescription(part.getCcSequence());
    }


    private void addActionCard() {

        // When the presenter is not ready, no action card is built and expandBinding keeps its
        // earlier value, which is null on the first pass.
        if (presenter.isReady()) {
            bottomCardLayout = new CardViewLayout(this);
            LayoutInflater inflater = getLayoutInflater();

            // The layout is inflated without a parent and added to the card by hand on the next
            // lines.
            expandBinding = DataBindingUtil.inflate(inflater, com.talvenia.selravio.R.layout.statistical_header, null, false);
            View root = expandBinding.getRoot();
            // A click on the first container reaches onClick, which toggles the statistics area.
            expandBinding.firstContainer.setOnClickListener(this);
            bottomCardLayout.addView(root);

            binding.toolbarBinding.contentLayout.addView(bottomCardLayout);
        }

    }

    private void addHeader(Header header) {
        View view = header.getView(this);
        binding.actionLayout.addView(view, 0);
    }

    @Override
    public void showLoading() {
        // Loading is shown as the bonus section's pending label rather than as a progress view.
        bonusSection.showPendingLabel();
    }

    @Override
    public void showError(SelravioException e) {
        hideProgress();
        super.onError(e);
    }

    @Override
    public void showStatistics(ResultTransactionsFiltered statistics, StatisticsController.TypeStatistical statisticType) {

        // Both values are stored before drawing: statisticsData supplies the page number and the
        // presenter keeps the filtered details that the view-all action sends on.
        statisticsData = statistics.getCollectionData();
        presenter.setFilteredDetails(statistics.getData());

        hideProgress();

        // Each statistics type gets its own view in fourthContainer; a type with no case here only
        // hides the progress.
        switch (statisticType) {
            case TOTAL_ENTRIES_WITH_ACTION:
                showTotalEntries(statistics);
                break;
            case SPENDING:
                showSpending(statistics);
                break;
            case WITHDRAWN:
                showWithdrawn(statistics);
                break;
            case RECEIVED:
                showReceived(statistics);
                break;
            case BONUS:
                showBonus(statistics);
                break;
            case REMOTE_IBAN_P2P:
                showP2pRemoteIban(statistics);
                break;
            case REMOTE_IBAN_SEPA:
                showSepaRemoteIban(statistics);
                break;
            case SEPA_CORE_DIRECT_DEBIT:
                showSepaCoreDirectDebit(statistics);
                break;
        }
    }

    @Override
    public void navigateTo(ActionNavigation navigation) {
        startActivity(navigation.createIntent(this));
    }

    @Override
    public void showProducts(ProductsCoordinator coordinator) {
        startActivity(coordinator.startFlow().createIntent(this));
    }

    @Override
    public void showMessage(String message) {
        bonusSection.setBonusAmount(message);

    }

    @Override
    public void hideLoading() {
        hideProgress();
        // Removing the bottom card takes the whole expandable statistics header off the screen.
        binding.toolbarBinding.contentLayout.removeView(bottomCardLayout);
    }

    @Override
    public void showEmptyState() {
        bonusSection.showDefaultBonus();
    }

    private void showSepaCoreDirectDebit(ResultTransactionsFiltered statistics) {
        // The SEPA and P2P IBAN views also receive the presenter, while the other views get only
        // the activity and the container.
        StatisticsView sepaCoreDirectDebitView = new SepaCoreDirectDebitStatisticsView(this, expandBinding.fourthContainer, presenter);
        showStatistics(statistics, sepaCoreDirectDebitView);
    }

    private void showSepaRemoteIban(ResultTransactionsFiltered statistics) {
        StatisticsView p2pRemoteIbanView = new SepaRemoteIbanStatisticsView(this, expandBinding.fourthContainer, presenter);
        showStatistics(statistics, p2pRemoteIbanView);
    }

    private void showP2pRemoteIban(ResultTransactionsFiltered statistics) {
        StatisticsView p2pRemoteIbanView = new P2pRemoteIbanStatisticsView(this, expandBinding.fourthContainer, presenter);
        showStatistics(statistics, p2pRemoteIbanView);
    }

    private void showTotalEntries(ResultTransactionsFiltered statistics) {
        StatisticsView totalEntriesView = new TotalEntriesWithActionStatisticsView(this, expandBinding.fourthContainer);
        showStatistics(statistics, totalEntriesView);
    }

    private void showSpending(ResultTransactionsFiltered statistics) {
        StatisticsView spendingView = new SpendingStatisticsView(this, expandBinding.fourthContainer);
        showStatistics(statistics, spendingView);
    }

    private void showWithdrawn(ResultTransactionsFiltered statistics) {
        StatisticsView withdrawnView = new WithdrawnStatisticsView(this, expandBinding.fourthContainer);
        showStatistics(statistics, withdrawnView);
    }

    private void showReceived(ResultTransactionsFiltered statistics) {
        StatisticsView receivedView = new ReceivedStatisticsView(this, expandBinding.fourthContainer);
        showStatistics(statistics, receivedView);
    }

    private void showBonus(ResultTransactionsFiltered statistics) {
        StatisticsView bonusView = new BonusStatisticsView(this, expandBinding.fourthContainer);
        showStatistics(statistics, bonusView);
    }

    /**
     * getCallingActivity is non-null only when this activity was started for a result. When that
     * caller is TransactionsFilteredActivity, the statistics view's action button is hidden.
     */
    private void showStatistics(ResultTransactionsFiltered statistics, StatisticsView view) {
        view.setData(statistics);
        ComponentName callingActivity = getCallingActivity();
        // The activity becomes the listener, so the view_all and action_text clicks from the
        // statistics view land in onClick.
        view.setActionListener(this);
        if (callingActivity != null && callingActivity.getClassName().equals(TransactionsFilteredActivity.class.getName())) {
            view.hideActionButton();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_container:
                // The visibility of fourthContainer is the expand state: GONE means collapsed, so
                // the click expands, and any other value collapses.
                if (expandBinding.fourthContainer.getVisibility() == View.GONE) {
                    expandPartCards();
                } else {
                    collapsePartCards();
                }
                break;
            case R.id.view_all:
                openFilteredList(presenter.getFilteredDetails());
                break;
            case R.id.action_text:
                TransactionNavigator navigator = new TransactionNavigator();
                navigator.openHelp(this, getString(com.talvenia.selravio.R.string.transaction_help_title), getString(com.talvenia.selravio.R.string.transaction_help_topic));
                break;
        }
    }

    private void openFilteredList(List<TransactionFilteredDetail> filterBy) {
        Intent intent = new Intent(this, TransactionsFilteredActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs getFilteredDetails to return an ArrayList; the list is passed as
        // parcelables under the keys defined in TransactionsFilteredActivity.
        bundle.putParcelableArrayList(TransactionsFilteredActivity.FilterBy, (ArrayList) filterBy);
        bundle.putParcelable(TransactionsFilteredActivity.DetailsModel, presenter.getDetails().getDetailModel());
        // If no statistics have arrived, no page is sent and the filtered list starts from its
        // default page of 1.
        if (statisticsData != null) {
            bundle.putInt(TransactionsFilteredActivity.CurrentPage, statisticsData.getCurrent_page());
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Tears down the header view, the top card, the bonus section and the action card, then builds them again in the
     * same order as refreshDetails, so each view is added only once.
     */
    private void noActivityStarted() {
        // The check keeps removeViewAt from running when actionLayout has no children.
        if (binding.actionLayout.getChildAt(0) != null) {
            binding.actionLayout.removeViewAt(0);
        }
        binding.toolbarBinding.contentLayout.removeView(topCardLayout);
        binding.toolbarBinding.contentLayout.removeView(bonusSection);
        binding.toolbarBinding.contentLayout.removeView(bottomCardLayout);
        updateHeader();
        buildPartCards();
        addActionCard();
    }

    private void expandPartCards() {
        expandBinding.thirdIcon.setImageResource(com.talvenia.selravio.R.drawable.ic_collapse_parts);
        expandBinding.fourthContainer.setVisibility(View.VISIBLE);
        // A refresh starts only when none is running, so expanding again during a load does not
        // send a second request; the progress is hidden again in showStatistics, showError or
        // hideLoading.
        if (!presenter.isLoading()) {
            showProgress();
            presenter.refresh();
        }
    }

    private void collapsePartCards() {
        expandBinding.thirdIcon.setImageResource(com.talvenia.selravio.R.drawable.ic_expand_parts);
        expandBinding.fourthContainer.setVisibility(View.GONE);
    }

    @Override
    public TransactionDetails getData() {
        return presenter.getDetails();
    }

    @Override
    public void registerConnectivityReceiver() {
        // On every connectivity broadcast the REST client is set up again and the global online
        // flag is updated. When offline with no load running, the expand click is detached so the
        // card cannot start a request; otherwise it is attached again. Before the action card
        // exists, expandBinding is null and nothing changes.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SelravioActivity.online = SelravioRestClient.initClient();
                SelravioActivity.setOnline(SelravioActivity.online);
                if (SelravioActivity.online) {
                    MyApplication.checkMinimumVersion();
                }
                if (TransactionDetailsActivity.this.expandBinding != null && !SelravioActivity.online && !presenter.isLoading()) {
                    TransactionDetailsActivity.this.expandBinding.firstContainer.setOnClickListener(null);
                } else if (TransactionDetailsActivity.this.expandBinding != null) {
                    TransactionDetailsActivity.this.expandBinding.firstContainer.setOnClickListener(TransactionDetailsActivity.this);
                }
            }
        };
        // The receiver field is assigned before the inherited registration is called.
        super.registerConnectivityReceiver();
    }

}
