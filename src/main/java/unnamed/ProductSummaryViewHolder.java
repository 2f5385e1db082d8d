/*
 * Inflates the product_summary layout without attaching it, and wraps its root as the holder's
 * item view. It then copies the context and three bound views into base-class fields before wiring
 * click listeners.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Header row used for an empty list when the customer has a session or video ident.
 */
public class ProductSummaryViewHolder extends BaseViewHolder {
    private ProductSummaryViewHolder(ProductSummaryBinding binding) {
        super(binding.getRoot());
        bind(binding);
    }

    public static ProductSummaryViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        ProductSummaryBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.product_summary, parent, false);
        return new ProductSummaryViewHolder(binding);
    }

    /**
     * Fills the shared base fields from the binding before setClickListeners, which relies on them.
     */
    private void bind(ProductSummaryBinding binding) {
        context = binding.getRoot().getContext();
        verifyButton = binding.statusText;
        addFundsButton = binding.titleText;
        ibanText = binding.dateText;

        setClickListeners();
    }
}
