/*
 * RecyclerView adapter that splits products into two row kinds by status. ACTIVE items get view
 * type 0 and a ProductViewHolder, and all others get type 1 and an EmergencyProductViewHolder.
 * showStatus is passed to each holder's bind, where it turns clicks on or off.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.products.ProductDecorator;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;

import java.util.Collections;
import java.util.List;

/**
 * The adapter for the products list.
 */
public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductDecorator> items;
    private LayoutInflater inflater;
    private boolean showStatus;

    /**
     * Instantiates a new products adapter.
     *
     * @param context the context.
     * @param items   the items to show.
     */
    public ProductsAdapter(Context context, List<ProductDecorator> items, boolean showStatus) {
        // The constructor wraps the given list in a synchronized view, while setItems stores a new
        // list as it is passed.
        this.items = Collections.synchronizedList(items);
        this.showStatus = showStatus;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Update set of items to the adapter.
     *
     * @param items the new set of items.
     */
    public void setItems(List<ProductDecorator> items) {
        this.items = items;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Status alone decides the type: an ACTIVE loan gives 0, and an inactive one gives 1.
        return items.get(position).getProductModel().getStatus() == ProductsDisplayModel.Status.ACTIVE ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder classes line up with the types created in onCreateViewHolder; any holder that is
        // not a ProductViewHolder is cast to EmergencyProductViewHolder.
        if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder)holder).bind(items.get(position), showStatus);
        } else {
            ((EmergencyProductViewHolder)holder).bind(items.get(position), showStatus);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType only ever returns 0 or 1, and both have a case here.
        switch (viewType) {
            case 0:
                viewHolder = ProductViewHolder.create(inflater, parent);
                break;
            case 1:
                viewHolder = EmergencyProductViewHolder.create(inflater, parent);
                break;
        }

        return viewHolder;
    }
}
