/*
 * Row holder for one SEPA standing order in a list. bind shows or hides a failure line, sets the
 * status label and colours, writes the amount and the next run date, and stores the order both in
 * the binding and as the row's tag. The view fields are used by their names as they stand, so the
 * amount goes into dateText and the next run date into frequencyText. create inflates the row
 * without attaching it to the parent, leaving that to the list.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;

public class StandingOrderViewHolder extends StandingOrderHolder<SepaStandingOrder> {

    private final AccountController accountController = new AccountController();

    public StandingOrderViewHolder(StandingOrderItemBinding binding) {
        super(binding.getRoot(), binding);
    }

    @Override
    public void bind(SepaStandingOrder standingOrder) {
        // The failure text shows only when both the last failed date and the error code are
        // non-empty, matching the detail screen.
        if (standingOrder.getLastFailed() != null && !standingOrder.getLastFailed().isEmpty() &&
                standingOrder.getErrorCode() != null && !standingOrder.getErrorCode().isEmpty()) {
            binding.amountText.setVisibility(View.VISIBLE);
            // Both failure strings, the plain one and the pending one, go to bindStandingOrder for
            // the failure line.
            bindStandingOrder(standingOrder, R.string.standing_orders_history_failure, R.string.standing_orders_history_pending_failure);
        } else {
            // GONE rather than INVISIBLE, so the row gives up the space of the failure line.
            binding.amountText.setVisibility(View.GONE);
        }
        bindStatus(standingOrder);
        // intValue drops cents before formatting the amount.
        binding.dateText.setText(LocaleFormatter.formatEuroDefault(standingOrder.getAmount().intValue()));
        // Hands the order to the layout's own binding expressions after the texts set by hand
        // above.
        binding.setStandingOrder(standingOrder);
        // The tag lets click handlers recover the order from the row view.
        binding.getRoot().setTag(standingOrder);
    }

    public void bindStatus(SepaStandingOrder standingOrder) {
        // Text colour is always dark green; for expired orders the background is dark green as
        // well.
        int idTextRes = R.string.standing_order_pending;
        // The Res suffix aside, these locals hold resolved colour ints from
        // ContextCompat.getColor, not resource ids.
        int colorTextRes = ContextCompat.getColor(context, R.color.selravio_dark_green);
        int colorBackgroundRes;
        if (!standingOrder.isExpired()) {
            // Background is grey when already executed and white otherwise; expiry overrides both.
            colorBackgroundRes = standingOrder.isAlreadyExecuted()
                    ? ContextCompat.getColor(context, R.color.selravio_grey_two)
                    : ContextCompat.getColor(context, R.color.selravio_white);
        } else {
            idTextRes = R.string.standing_order_expired;
            colorBackgroundRes = ContextCompat.getColor(context, R.color.selravio_dark_green);
        }
        // The next run date is written to a view named for frequency.
        binding.frequencyText.setText(DateFormatter.formatDate(standingOrder.getNextRun()));
        // Example: an unexpired order that has already run gets the pending label on grey with
        // dark green text, while an expired one gets the expired label on dark green.
        setStatusText(idTextRes, colorBackgroundRes, colorTextRes);
    }

    public static StandingOrderViewHolder create(LayoutInflater inflater,
                                                  ViewGroup parent) {
        // Inflating with false keeps the row detached, so the list can add it itself.
        StandingOrderItemBinding binding = StandingOrderItemBinding
                .inflate(inflater, parent, false);
        return new StandingOrderViewHolder(binding);
    }
}
