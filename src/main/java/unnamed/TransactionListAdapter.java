/*
 * ListView adapter over a transaction list that subclasses narrow through filter and render with
 * their own row holders. A filter result replaces the shown items, and the constraint is stored as
 * filter text so each holder gets it alongside its transaction. The filter helper gets the list
 * passed to the constructor, while items is swapped for each result.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.talvenia.selravio.data.models.transaction.Transaction;

import java.util.List;

import app.strings.NativeBridge;

public abstract class TransactionListAdapter extends BaseAdapter implements Filterable {

  final SepaTransferFilter filterHelper;
  private List<Transaction> items;
  private final LayoutInflater inflater;
  private final View.OnClickListener listener;
  private String filterText;

  TransactionListAdapter(Context context, List<Transaction> data, View.OnClickListener listener) {
    this.inflater = LayoutInflater.from(context);
    this.items = data;
    this.listener = listener;
    filterHelper = new SepaTransferFilter(data);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getTransaction(position);
  }

  public Transaction getTransaction(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id, so ids move with the rows after each filter.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TransferRowHolder holder;

    // Recycled views carry their holder in the row_holder tag; a fresh view gets a new holder
    // stored there.
    if (convertView == null) {
      holder = createViewHolder(inflater, parent, listener);
      convertView = holder.getView();
      convertView.setTag(R.id.row_holder, holder);
    } else {
      holder = (TransferRowHolder) convertView.getTag(R.id.row_holder);
    }

    holder.bind(getTransaction(position), filterText);

    return convertView;
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        // Runs on the Filter's worker thread; publishResults then runs on the UI thread.
        List<Transaction> values = TransactionListAdapter.this.filter(constraint);
        FilterResults results = new FilterResults();
        results.count = values.size();
        results.values = values;

        return results;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // A null constraint stores a fixed looked-up string as the filter text instead.
        if (constraint != null) {
          TransactionListAdapter.this.setFilterText(constraint.toString());
        } else {
          setFilterText(NativeBridge.lookupString(145));
        }
        // Unchecked cast of the list built in performFiltering.
        TransactionListAdapter.this.items = (List<Transaction>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  protected abstract List<Transaction> filter(CharSequence constraint);

  protected abstract TransferRowHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, View.OnClickListener listener);

  public void setFilterText(String text) {
    filterText = text;
  }
}
