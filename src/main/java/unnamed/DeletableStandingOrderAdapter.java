/*
 * Binds standing order rows and turns a row click into a delete flow. The click resolves the order
 * at the flat adapter position and passes delete-confirmation and error string resources to
 * handleOrderAction; a confirmed delete starts the PIN activity for a result, carrying the mode,
 * the order id and the position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.DataSectioned;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.sendmoney.SepaListActivity;

import java.util.List;

import app.strings.NativeBridge;

public class DeletableStandingOrderAdapter extends SectionedStandingOrderAdapter {
  public DeletableStandingOrderAdapter(Context context, List<DataSectioned<SepaStandingOrder>> items) {
    super(context, items);
  }

  @Override
  protected StandingOrderHolder<SepaStandingOrder> createItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return StandingOrderViewHolder.create(inflater, parent);
  }

  @Override
  protected void onDeleteOrder(int position, SepaStandingOrder order) {
    // The context has to be a SepaListActivity, because the cast is how startActivityForResult is
    // reached; the result returns there under request code 1.
    Intent intent = new Intent(context, PayPinActivity.class);
    intent.putExtra(NativeBridge.lookupString(17181), MyCardFragment.Mode.DELETE_STANDING_ORDER);
    intent.putExtra(NativeBridge.lookupString(17182), order.getId());
    intent.putExtra(NativeBridge.lookupString(17183), position);
    ((SepaListActivity) context).startActivityForResult(intent, 1);
  }

  @Override
  public void onOrderClick(int position) {
    // getSectionPosition returns the order itself, and position is passed on so dialogs can
    // refresh that row.
    handleOrderAction(getSectionPosition(position), position, R.string.FOO_PERMANENTORDER_DELETE_TITLE, R.string.FOO_PERMANENTORDER_DELETE_CONFIRM, R.string.FOO_PERMANENTORDER_ERROR_TITLE,
        R.string.FOO_PERMANENTORDER_ERROR);
  }
}
