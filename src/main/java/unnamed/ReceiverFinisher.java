package unnamed;

import android.content.BroadcastReceiver;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

/**
 * Receiver Finisher
 *
 * Finishes the pending result of a campaign tracking receiver
 */
public final class ReceiverFinisher implements Runnable {

    /**
     * Pending result given by campaign tracking receiver
     */
    private final BroadcastReceiver.PendingResult pendingResult;

    /**
     * Initialize the receiver finisher
     *
     * set the pending result of the given broadcast receiver
     */
    public ReceiverFinisher(CampaignTrackingReceiver broadcastReceiver, BroadcastReceiver.PendingResult pendingResult) {
        // The receiver argument is not kept.
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {

        // A null result, as when the broadcast was not made async, is skipped.
        if (pendingResult != null) {
            pendingResult.finish();
        }
    }
}
