package unnamed;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Header row used for an empty list when the customer has a session or video ident.
 */
public class HeaderViewHolder2 extends BaseViewHolder {
    private HeaderViewHolder2(ProductSummaryBinding binding) {
        super(binding.getRoot());
        bind(binding);
    }

    public static HeaderViewHolder2 create(LayoutInflater inflater, ViewGroup parent) {
        ProductSummaryBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.product_summary, parent, false);
        return new HeaderViewHolder2(binding);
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
