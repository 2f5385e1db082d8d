/*
 * Lists SEPA standing orders in sections and handles taps on them. A tap first checks whether the
 * account may reject scheduled transfers. If it may, the base class's order action is started with
 * the reject texts; if not, an error dialog shows the authorization's message. Deleting an order
 * opens the PIN screen in delete mode and waits for a result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.models.DataSectioned;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.sendmoney.SepaListActivity;

import java.util.List;

import app.strings.NativeBridge;

public class StandingOrderListAdapter extends SectionedStandingOrderAdapter {

    private final String currency;
    private AccountController accountController;

    public StandingOrderListAdapter(Context context, List<DataSectioned<SepaStandingOrder>> items, String currency) {
        super(context, items);
        this.accountController = new AccountController();
        this.currency = currency;
    }

    @Override
    protected StandingOrderHolder<SepaStandingOrder> createItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return StandingOrderViewHolder.create(inflater, parent);
    }

    @Override
    public void onOrderClick(final int position) {
        final AccountController.Authorization authorization = accountController.authorize(AccountController.Action.REJECT_SCHEDULED_TRANSFERS);
        if (authorization == AccountController.Authorization.AUTHORIZED) {
            // Both the section position and the raw position are passed on for the same tap.
            handleOrderAction(getSectionPosition(position), position,
                    R.string.reject_sepa_recipient_title,
                    R.string.reject_sepa_recipient_message,
                    R.string.reject_button,
                    R.string.reject_cancel_button);
        } else {
            // The message comes from the authorization result itself, so each denial reason shows
            // its own text.
            showErrorDialog(authorization.stringResource, position);
        }

    }

    @Override
    protected void onDeleteOrder(int position, SepaStandingOrder order) {
        Intent intent = new Intent(context, PayPinActivity.class);
        intent.putExtra(NativeBridge.lookupString(18129), MyCardFragment.Mode.DELETE_SCHEDULED_TRANSFER);
        // The order id and the list position are sent along with the delete mode.
        intent.putExtra(NativeBridge.lookupString(18130), order.getId());
        intent.putExtra(NativeBridge.lookupString(18131), position);
        // The adapter's context must be a SepaListActivity, because the result comes back to it
        // under request code 1. Any other context makes this cast throw ClassCastException.
        final SepaListActivity context = (SepaListActivity) this.context;
        context.startActivityForResult(intent, 1);
    }
}
