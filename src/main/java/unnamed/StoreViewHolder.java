package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvenia.selravio.fidorcash.models.StoreMap;

/**
 * One row of StoreMapAdapter (no file of the first commit holds it; written from that caller): the
 * store's title, its address when the adapter shows details, and a tap that hands the store to the
 * adapter's click listener. The row is the platform's two-line list item.
 */
public class StoreViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleText;
    private final TextView detailText;
    private final StoreMapAdapter.OnStoreClickListener clickListener;
    private final boolean showDetails;

    private StoreViewHolder(View itemView, StoreMapAdapter.OnStoreClickListener clickListener, boolean showDetails) {
        super(itemView);
        // text1 and text2 are the two TextViews of simple_list_item_2; another row layout would
        // need its own ids here.
        this.titleText = itemView.findViewById(android.R.id.text1);
        this.detailText = itemView.findViewById(android.R.id.text2);
        this.clickListener = clickListener;
        this.showDetails = showDetails;
    }

    public static StoreViewHolder inflate(LayoutInflater inflater, ViewGroup parent,
                                          StoreMapAdapter.OnStoreClickListener clickListener, boolean showDetails) {
        // attachToRoot stays false because the RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        return new StoreViewHolder(view, clickListener, showDetails);
    }

    public void bind(final StoreMap store) {
        titleText.setText(store.getTitle());
        // The address is set even when hidden, so a recycled row never keeps an earlier store's
        // address.
        detailText.setText(store.getAddress());
        detailText.setVisibility(showDetails ? View.VISIBLE : View.GONE);
        // A new listener on each bind captures this store, so a recycled row reports the store it
        // now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing.
                if (clickListener != null) {
                    clickListener.onStoreClick(store);
                }
            }
        });
    }
}
