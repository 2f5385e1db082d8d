/*
 * Paged list of bonus transactions. onCreate wires a RecyclerView to a BonusTransactionAdapter
 * over the presenter's bonuses and to a ScrollToTopButtonController. It then registers the
 * presenter's listeners and starts the first load, and onDestroy removes them. The presenter
 * reports back through BonusTransactionListener: progress on request start and end, an error
 * message on failure, footer visibility while loading, full redraws on new data and a new title
 * when the dashboard changes. Row taps go to the presenter, or open the transaction details or
 * badge details screens.
 */
package com.talvenia.selravio.views.bonus.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.data.models.bonus.Voucher;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges.BadgeDetailsActivity;

import app.strings.NativeBridge;
import unnamed.BonusTransactionListPresenter;
import unnamed.BonusTransactionAdapter;
import unnamed.BonusTransactionListener;
import unnamed.ScrollToTopButtonController;
import unnamed.TransactionNavigator;

/**
 * List of bonus transactions, opened from the bonus tab, invite history and BonusScreenController.
 * BonusTransactionListPresenter keeps the stored bonuses and tells the screen when they, the dashboard or the
 * session change; BonusTransactionAdapter shows them, and ScrollToTopButtonController asks for the
 * next page at the list's end. Its layout (activity_bonus_transacions_list) names no binding that
 * maps views, so the screen finds them by id.
 */
public class BonusTransactionList extends SelravioActivity implements BonusTransactionListener {

    private BonusTransactionListPresenter presenter;
    private BonusTransactionAdapter adapter;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_transacions_list);
        // Kept for onDashboardChanged, which rewrites it with presenter.getTitle().
        titleText = (TextView) findViewById(R.id.bonus_list_title);
        RecyclerView list = (RecyclerView) findViewById(R.id.bonus_list);
        // One layout manager serves both the list and the scroll controller, which gets it below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);

        presenter = new BonusTransactionListPresenter(this);
        // The adapter is built over what presenter.getBonuses() returns. onLoadMore only calls
        // notifyDataSetChanged, so new rows show only through the data the adapter already holds.
        adapter = new BonusTransactionAdapter(this, presenter.getBonuses(), this);
        list.setAdapter(adapter);
        list.addOnScrollListener(new ScrollToTopButtonController((ImageButton) findViewById(R.id.bonus_list_top_button),
                layoutManager, presenter.getBonusManager(), list));

        // Listeners go on before loadBonuses, so changes reported during the first load reach this
        // screen.
        presenter.addListeners();
        presenter.loadBonuses();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Undoes addListeners, so the presenter stops calling a destroyed screen. The null
            // check covers an onCreate that stopped early.
            presenter.removeListeners();
        }
        super.onDestroy();
    }

    /** A request runs (a bonus's transaction, or the first load). */
    @Override
    public void onRequestStarted() {
        showProgress();
    }

    /** The request is over, answered or not. */
    @Override
    public void onRequestFinished() {
        hideProgress();
    }

    /** The bonus's transaction could not be had. */
    @Override
    public void onRequestFailed() {
        showErrorMessage(R.string.generic_error_message);
    }

    /** The stored bonuses changed. */
    @Override
    public void onRetry() {
        // Only ends the progress indicator; it does not redraw the list.
        hideProgress();
    }

    @Override
    public void onLoadMore() {
        // Redraws every row rather than inserting the new page.
        adapter.notifyDataSetChanged();
    }

    /** The dashboard changed: the last retrieval time is shown again. */
    @Override
    public void onDashboardChanged() {
        titleText.setText(presenter.getTitle());
    }

    /** While more is loading, the list ends with a loading row. */
    @Override
    public void setLoading(boolean loading) {
        // The flag is inverted: loading true shows the footer row, and false hides it.
        adapter.setFooterHidden(!loading);
    }

    @Override
    public void onBonusClicked(Bonus clicked) {
        // The presenter decides what a bonus tap leads to.
        presenter.openBonus(clicked);
    }

    @Override
    public void openTransactionDetails(TransactionDetailsModel detailsModel) {
        // A new navigator is made on each call and opens the details screen for the model.
        new TransactionNavigator().openTransactionDetails(this, detailsModel);
    }

    /** A badge's row opens its details, with the badge type as BadgesFragment passes it. */
    @Override
    public void onSubTypeClicked(String subType) {
        Intent intent = new Intent(this, BadgeDetailsActivity.class);
        // The key comes from NativeBridge and must match the key BadgeDetailsActivity reads the
        // subtype under.
        intent.putExtra(NativeBridge.lookupString(12223), subType);
        startActivity(intent);
    }

    /** No first-commit screen names where a voucher, a code or a bonus action row leads. */
    @Override
    public void showVoucher(View anchor, Voucher voucher) {
    }

    @Override
    public void onCodeClicked(String code, String title) {
    }

    @Override
    public void onBonusAction(Bonus clicked) {
    }
}
