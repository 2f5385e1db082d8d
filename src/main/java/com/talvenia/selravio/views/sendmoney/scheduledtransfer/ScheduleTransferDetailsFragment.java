package com.talvenia.selravio.views.sendmoney.scheduledtransfer;

import android.os.Bundle;

import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.views.sendmoney.standingorder.StandingOrderDetailsFragment;

/**
 * The schedule part of a SEPA transfer's form (SepaTransfersDetailsViewModel.showNewSchedule and
 * showScheduleDetails). No file of the first commit holds it; it is the standing order's schedule
 * fragment, made new or from a stored order under the same "standing_order" argument.
 */
public class ScheduleTransferDetailsFragment extends StandingOrderDetailsFragment {

    public static ScheduleTransferDetailsFragment newInstance() {
        // This instance has no "standing_order" argument, as for a new transfer.
        return new ScheduleTransferDetailsFragment();
    }

    public static ScheduleTransferDetailsFragment newInstance(SepaStandingOrderParcelable standingOrder) {
        ScheduleTransferDetailsFragment fragment = new ScheduleTransferDetailsFragment();
        Bundle args = new Bundle();
        // Uses the same "standing_order" key as the standing order's schedule fragment, so a
        // stored order fills the schedule.
        args.putParcelable("standing_order", standingOrder);
        fragment.setArguments(args);
        return fragment;
    }
}
