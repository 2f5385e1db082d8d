/*
 * Shows transactions in NameFirstTransferRow rows and narrows them by IBAN through the shared
 * filter helper, which the base class's Filter calls while filtering.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.transaction.Transaction;

import java.util.List;

public class SearchTransactionAdapter extends TransactionListAdapter {
  public SearchTransactionAdapter(Context context, List<Transaction> data, View.OnClickListener listener) {
    super(context, data, listener);
  }

  @Override
  protected TransferRowHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, View.OnClickListener listener) {
    return NameFirstTransferRow.create(inflater, parent, listener);
  }

  @Override
  protected List<Transaction> filter(CharSequence constraint) {
    return filterHelper.filterByIban(constraint);
  }
}
