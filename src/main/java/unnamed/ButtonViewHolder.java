/*
 * View holder for the product action row. create inflates the layout through data binding, and the
 * constructor copies the binding's views into inherited fields before it wires the clicks.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

public class ButtonViewHolder extends BaseViewHolder {
    private Button actionButton;

    private ButtonViewHolder(ProductActionBinding binding) {
        super(binding.getRoot());
        bind(binding);
    }

    public static ButtonViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        ProductActionBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.product_action, parent, false);
        return new ButtonViewHolder(binding);
    }

    /**
     * Maps the binding's status, title and amount views onto the inherited fields and keeps the
     * action button. setClickListeners has to run last, because it uses actionButton and would
     * fail while that field is still null.
     */
    private void bind(ProductActionBinding binding) {
        context = binding.getRoot().getContext();
        verifyButton = binding.statusText;
        addFundsButton = binding.titleText;
        ibanText = binding.amountText;
        actionButton = binding.actionButton;
        setClickListeners();
    }

    @Override
    void setClickListeners() {
        super.setClickListeners();
        actionButton.setOnClickListener(this);
    }
}
