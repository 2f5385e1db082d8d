/*
 * RecyclerView adapter that shows each transaction as SEPA credit transfer details and filters
 * over all fields through the helper. For each row, details are parsed from the transaction's type
 * fields, and when the parsed remote IBAN is null, IBAN, BIC and name are taken from the
 * transaction itself. Filter results replace the items list and redraw everything.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.List;

import app.strings.NativeBridge;

public class TransactionRecyclerAdapter extends RecyclerView.Adapter implements Filterable {

  private List<Transaction> items;
  private LayoutInflater inflater;
  private View.OnClickListener listener;
  private final SepaTransferFilter filterHelper;

  public TransactionRecyclerAdapter(SelravioActivity activity, List<Transaction> data, View.OnClickListener listener) {
    // The inflater comes from getSystemService using a looked-up service name.
    this.inflater = (LayoutInflater) activity.getSystemService(NativeBridge.lookupString(17122));
    this.items = data;
    this.listener = listener;

    filterHelper = new SepaTransferFilter(data);
  }

  public TransferDetailsViewHolder createDetailsViewHolder(ViewGroup parent, int viewType) {
    return TransferDetailsViewHolder.create(inflater, parent, listener);
  }

  public void bindViewHolder(TransferDetailsViewHolder holder, int position) {
    Transaction transaction = items.get(position);

    // The cast requires every transaction here to parse into SepaCreditTransferDetails.
    SepaCreditTransferDetails transfer = (SepaCreditTransferDetails) TransactionTypeUtils.parseTransactionType(
        transaction.getTransaction_type_details(), transaction.getTransaction_type());

    // Only a null IBAN triggers the fallback, and then BIC and name are overwritten as well, even
    // if parsing set them.
    if (transfer.getRemote_iban() == null) {
      transfer.setRemote_iban(transaction.getRemote_iban());
      transfer.setRemote_bic(transaction.getRemote_bic());
      transfer.setRemote_name(transaction.getRemote_name());
    }

    holder.bind(transfer);
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        List<Transaction> values = filterHelper.filterAll(constraint);
        FilterResults results = new FilterResults();
        results.count = values.size();
        results.values = values;

        return results;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        TransactionRecyclerAdapter.this.items = (List<Transaction>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder is a TransferDetailsViewHolder, since onCreateViewHolder ignores the view type.
    bindViewHolder((TransferDetailsViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createDetailsViewHolder(parent, viewType);
  }
}
