package com.talvenia.selravio.views.sendmoney.scheduledtransfer;

import android.os.Bundle;

import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.views.products.ProductExtras;
import com.talvenia.selravio.views.sendmoney.SepaTransfersDetailsActivity;
import com.talvenia.selravio.views.sendmoney.SepaTransfersDetailsViewModel;

import unnamed.SepaCreatePresenter;
import unnamed.ActivityStandingOrderDetailsBinding;

/**
 * The form of a new scheduled transfer, opened by SepaInputNavigator (request 0), blank or with a
 * past transfer as its template (a PostSepaCreditTransfer under a key that the native string table
 * names, so it is taken by its type). No file of the first commit holds it; it is the transfer form
 * (as InputStandingOrderDetailsActivity is for standing orders) run by SepaCreatePresenter, over the
 * new transfer's schedule.
 */
public class InputSepaScheduledTransferDetailsActivity extends SepaTransfersDetailsActivity {

    @Override
    protected SepaTransfersDetailsViewModel createViewModel(ActivityStandingOrderDetailsBinding binding) {
        return new SepaCreatePresenter(binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.showNewSchedule(this);
        PostSepaCreditTransfer template = ProductExtras.find(getIntent(), PostSepaCreditTransfer.class);
        if (template != null) {
            viewModel.showStandingOrderDetails(this, template);
        }
    }
}
