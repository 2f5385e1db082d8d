/*
 * Shows an existing standing order, backed by a StandingOrderDetailsViewModel and fed from the
 * parcelable "standing_order" extra; it finishes when the intent has no extras. Callbacks from the
 * details fragment either send the stored order or open the frequency field for editing.
 */
package com.talvenia.selravio.views.sendmoney.standingorder;

import android.content.Context;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.SepaTransfersDetailsActivity;
import com.talvenia.selravio.views.sendmoney.SepaTransfersDetailsViewModel;

import unnamed.BaseFragment;
import unnamed.StandingOrderDetailsViewModel;
import unnamed.ActivityStandingOrderDetailsBinding;

public class ReadStandingOrderDetailsActivity
        extends SepaTransfersDetailsActivity
        implements BaseFragment.ChildCallback, OnEditModeSelected {

    private SepaStandingOrderParcelable standingOrder;

    @Override
    protected SepaTransfersDetailsViewModel createViewModel(ActivityStandingOrderDetailsBinding binding) {
        return new StandingOrderDetailsViewModel(binding);
    }

    /**
     * Sends the order read in onCreate, which is null if the extras lacked the key.
     */
    @Override
    public void onDone() {
        viewModel.sendTransfer((Context) this, (Object) standingOrder);
    }

    @Override
    public void onEditModeSelected(SelravioActivity activity) {
        viewModel.editField(activity, SepaTransfersDetailsViewModel.FieldToEdit.FREQUENCY);
    }

    /**
     * The menu is added only while the order's next run is not due.
     */
    @Override
    protected void inflateMenu() {
        if (!this.viewModel.isNextRunDue(this.standingOrder)) {
            this.getMenuInflater().inflate(R.menu.standing_order_read, this.menu);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        // getParcelable returns null for a missing key, so the order can still be null here.
        if (data != null) {
            standingOrder = data.getParcelable("standing_order");
            this.viewModel.showStandingOrderDetails(this, standingOrder);
        } else {
            finish();
        }
    }
}
