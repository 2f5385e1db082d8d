/*
 * Feeds a RecyclerView one row per StoreMap in the list it was given, creating rows with
 * StoreViewHolder.inflate and filling them with the holder's bind. The click listener and the
 * constructor's flag are handed to each holder when it is created, so setOnStoreClickListener must
 * be called before rows are created if they are to receive it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvenia.selravio.fidorcash.models.StoreMap;

import java.util.List;

public class StoreMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StoreMap> stores;
    private LayoutInflater inflater;
    private OnStoreClickListener clickListener;
    private boolean showDetails;

    public StoreMapAdapter(Context context, List<StoreMap> storeMaps, boolean isForFavorites) {
        // The list is kept by reference; a null list makes getItemCount throw.
        stores = storeMaps;
        inflater = LayoutInflater.from(context);
        showDetails = isForFavorites;
    }

    public void setOnStoreClickListener(OnStoreClickListener listener){
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof StoreViewHolder) {
            ((StoreViewHolder) holder).bind(stores.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder type.
        return StoreViewHolder.inflate(inflater, parent, clickListener, showDetails);
    }


    public interface OnStoreClickListener {
        void onStoreClick(StoreMap store);
    }
}
