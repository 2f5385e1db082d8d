/*
 * Opens the standing-order details screen for entering a new order, backed by a
 * SepaResumeViewModel. It always shows the new-order form first, then fills the screen from a
 * "standing_order" extra when the launching intent carries one.
 */
package com.talvenia.selravio.views.sendmoney.standingorder;

import android.os.Bundle;

import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.views.sendmoney.SepaTransfersDetailsActivity;
import com.talvenia.selravio.views.sendmoney.SepaTransfersDetailsViewModel;

import unnamed.SepaResumeViewModel;
import unnamed.ActivityStandingOrderDetailsBinding;

public class InputStandingOrderDetailsActivity
        extends SepaTransfersDetailsActivity {

    @Override
    protected SepaTransfersDetailsViewModel createViewModel(ActivityStandingOrderDetailsBinding binding) {
        return new SepaResumeViewModel(binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel.showNewStandingOrder(this);
        Bundle data = getIntent().getExtras();
        if (data != null && data.containsKey("standing_order")) {
            // The extra must be a serialized PostSepaCreditTransfer, or the cast fails.
            PostSepaCreditTransfer transfer = (PostSepaCreditTransfer) data.getSerializable("standing_order");
            viewModel.showStandingOrderDetails(this, transfer);
        }
    }
}
