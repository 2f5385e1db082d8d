/*
 * Shows one scheduled SEPA transfer taken from the launching intent and hands all work to a
 * SepaEditPresenter acting as the screen's view model. onCreate has to run first: it loads the
 * order into scheduledTransfer, which onDone, inflateMenu and the presenter calls all read, and it
 * finishes the activity when the intent has none. The callbacks only forward to the view model:
 * onDone sends the stored order, and choosing edit mode opens the frequency field.
 */
package com.talvenia.selravio.views.sendmoney.scheduledtransfer;

import android.content.Context;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.products.ProductExtras;
import com.talvenia.selravio.views.sendmoney.SepaTransfersDetailsActivity;
import com.talvenia.selravio.views.sendmoney.SepaTransfersDetailsViewModel;
import com.talvenia.selravio.views.sendmoney.standingorder.OnEditModeSelected;

import unnamed.BaseFragment;
import unnamed.SepaEditPresenter;
import unnamed.ActivityStandingOrderDetailsBinding;

/**
 * One scheduled transfer, opened from the scheduled-transfer list (StandingOrderNavigator.openDetails:
 * a SepaStandingOrderParcelable under a key that the native string table names, so it is taken by its
 * type). No file of the first commit holds it; it is the transfer form (as
 * ReadStandingOrderDetailsActivity is for standing orders) run by SepaEditPresenter: the order is shown
 * over its schedule, edited, updated or rejected through the pay PIN.
 */
public class ReadSepaScheduledTransferDetailsActivity
        extends SepaTransfersDetailsActivity
        implements BaseFragment.ChildCallback, OnEditModeSelected {

    /**
     * Set once in onCreate from the intent; when the intent has no order it stays null and the
     * activity is finished.
     */
    private SepaStandingOrderParcelable scheduledTransfer;

    @Override
    protected SepaTransfersDetailsViewModel createViewModel(ActivityStandingOrderDetailsBinding binding) {
        // The view model is a SepaEditPresenter built on the given binding, so every viewModel
        // call in this class goes to that presenter.
        return new SepaEditPresenter(binding);
    }

    /** The schedule's view is built: the order fills the form. */
    @Override
    public void onDone() {
        // The order loaded in onCreate is passed as is, with this activity as the Context.
        viewModel.sendTransfer((Context) this, (Object) scheduledTransfer);
    }

    @Override
    public void onEditModeSelected(SelravioActivity activity) {
        // Choosing edit mode always goes straight to the FREQUENCY field for the given activity.
        viewModel.editField(activity, SepaTransfersDetailsViewModel.FieldToEdit.FREQUENCY);
    }

    @Override
    protected void inflateMenu() {
        // The menu is inflated only while the next run is not yet due.
        if (!this.viewModel.isNextRunDue(this.scheduledTransfer)) {
            // The due check is made on the order loaded in onCreate, so whether the inherited menu
            // gets these items depends on that order's schedule.
            this.getMenuInflater().inflate(R.menu.standing_order_read, this.menu);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base setup runs before the order is read or the view model is used.
        super.onCreate(savedInstanceState);
        // The order is found by its class, so the intent needs no particular key for it.
        scheduledTransfer = ProductExtras.find(getIntent(), SepaStandingOrderParcelable.class);
        // Without an order there is nothing to show, so the activity finishes.
        if (scheduledTransfer != null) {
            viewModel.showScheduleDetails(this, scheduledTransfer);
        } else {
            finish();
        }
    }
}
