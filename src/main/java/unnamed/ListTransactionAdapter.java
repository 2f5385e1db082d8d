/*
 * Shows transactions in IbanFirstTransferRow rows and narrows them by name through the shared
 * filter helper, which the base class's Filter calls while filtering.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.transaction.Transaction;

import java.util.List;

public class ListTransactionAdapter extends TransactionListAdapter {

  public ListTransactionAdapter(Context context, List<Transaction> data, View.OnClickListener listener) {
    super(context, data, listener);
  }

  @Override
  protected TransferRowHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, View.OnClickListener listener) {
    return IbanFirstTransferRow.create(inflater, parent, listener);
  }

  @Override
  protected List<Transaction> filter(CharSequence constraint) {
    return filterHelper.filterByName(constraint);
  }
}
