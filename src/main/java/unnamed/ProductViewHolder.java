/*
 * View holder for active product rows. bind fills an avatar, a title and up to four colored
 * subtitles from a ProductDecorator, stores the item as the root view's tag and turns clicks on or
 * off. onClick reads the tag back and, by product type, opens loan conditions, an overdraft resume
 * or the pending cash slip. It uses a ProductsProvider created on the first click and kept for
 * later ones. Loan and overdraft data go to their activities wrapped as Parcelable objects, and
 * the cash case goes through a ProductCashCoordinator whose callback starts the returned
 * navigation.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.products.ProductDecorator;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.products.LoanConditionsActivity;
import com.talvenia.selravio.views.products.OverdraftResumeActivity;
import com.talvenia.selravio.views.products.coordinator.ProductCashCoordinator;
import com.talvenia.selravio.views.products.coordinator.ProductsCoordinator;

import app.strings.NativeBridge;

/**
 * The view holder for an object of the adapter.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TransactionItemBinding binding;
    private Context context;
    /**
     * Created on the first click and reused by every later click on this holder, whatever item the
     * holder then shows.
     */
    private ProductsProvider selectedProduct;

    public ProductViewHolder(TransactionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        // setClickable replaces or removes the listener set here on every bind.
        binding.getRoot().setOnClickListener(this);
    }

    /**
     * Creates a product view holder.
     *
     * @param inflater the layout inflater.
     * @param parent   the parent.
     * @return a product view holder.
     */
    public static ProductViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        TransactionItemBinding binding = TransactionItemBinding.inflate(inflater, parent, false);
        return new ProductViewHolder(binding);
    }

    /**
     * Opens short term credits conditions
     */
    private void openLoanConditions(ProductsProvider selectedProduct) {

        // The loan is taken from the provider's active loan, not from the clicked item, and is
        // passed as a Parcelable extra under a NativeBridge key.
        final ShortTermLoan loan = selectedProduct.getActiveLoan();
        ParcelableLoan parcelableProduct = new ParcelableLoan(loan);

        Intent intent = new Intent(context, LoanConditionsActivity.class);
        intent.putExtra(NativeBridge.getString(15167), parcelableProduct);
        context.startActivity(intent);
    }

    private void openPendingSlip(ProductsProvider selectedProduct,
                                 ProductCashCoordinator coordinator) {
        // The coordinator calls back with a result; only an ActionNavigation is turned into an
        // intent and started, and anything else is ignored.
        coordinator.pendingSlip(selectedProduct.getPendingSlip(), new PendingSlipCallback() {
            @Override
            public void onResult(Object object) {
                if (object instanceof ActionNavigation) {
                    context.startActivity(
                            ((ActionNavigation) object).createIntent(context));
                }
            }
        });
    }

    /**
     * Opens resume for overdraft
     */
    private void openOverdraftResume(ProductsProvider selectedProduct) {
        // As with loans, the overdraft comes from the provider's active overdraft, not from the
        // clicked row.
        Overdraft overdraft = selectedProduct.getActiveOverdraft();
        ParcelableOverdraft parcelableProduct = new ParcelableOverdraft(overdraft);

        Intent intent = new Intent(context, OverdraftResumeActivity.class);
        intent.putExtra(NativeBridge.getString(15168), parcelableProduct);
        context.startActivity(intent);
    }

    /**
     * binds the subtitles of an object.
     *
     * @param item the item to retrieve the information.
     */
    public void bindSubtitles(ProductDecorator item) {
        // Subtitles 3 and 4 must both be non-null to show the second row; if either is null, both
        // and the separator are hidden. For example, subtitle 3 set with subtitle 4 null hides all
        // three views.
        if (item.getProductModel().getSubTitle3() != null && item.getProductModel()
                                                                 .getSubTitle4() != null) {
            binding.valueText3.setVisibility(View.VISIBLE);
            binding.valueText4.setVisibility(View.VISIBLE);
            binding.separator.setVisibility(View.VISIBLE);
            binding.valueText3.setText(item.getProductModel().getSubTitle3());
            // getSubTitle3Color supplies a color resource id, which ContextCompat.getColor turns
            // into an ARGB value.
            binding.valueText3.setTextColor(ContextCompat
                                                    .getColor(
                                                            context,
                                                            item.getSubTitle3Color()));

            binding.valueText4.setText(item.getProductModel().getSubTitle4());
            binding.valueText4.setTextColor(ContextCompat
                                                    .getColor(
                                                            context,
                                                            item.getSubTitle4Color()));
        } else {
            // Views are hidden here and made visible again by a later bind with both subtitles.
            binding.valueText3.setVisibility(View.GONE);
            binding.valueText4.setVisibility(View.GONE);
            binding.separator.setVisibility(View.GONE);
        }
    }

    /**
     * binds the information to the view elements.
     *
     * @param item         the item to retrieve the information.
     */
    public void bind(ProductDecorator item, boolean isActive) {

        // onClick depends on this tag, and it is reset on every bind because holders are recycled
        // for other items.
        binding.getRoot().setTag(item);

        binding.avatarImage.setImageResource(item.getIcon());
        binding.captionText.setText(item.getProductModel().getTitle());
        binding.valueText1.setText(item.getProductModel().getSubTitle1());
        binding.valueText1.setTextColor(ContextCompat
                                                .getColor(context, item.getSubTitle1Color()));
        binding.valueText2.setText(item.getProductModel().getSubTitle2());
        binding.valueText2.setTextColor(ContextCompat
                                                .getColor(context, item.getSubTitle2Color()));

        // Subtitle visibility and clickability are set again on every bind, so no state from an
        // item the holder showed before carries over.
        bindSubtitles(item);
        setClickable(isActive);
    }

    /**
     * Set the item clickability
     *
     * @param isActive if true the item will be clickable otherwise it won't be clickable
     */
    public void setClickable(boolean isActive) {

        // Inactive rows show the divider and clear the listeners on root and divider, so onClick
        // never runs for them.
        if (isActive) {
            binding.divider.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(this);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
            binding.divider.setOnClickListener(null);
            binding.getRoot().setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {

        // lazy init
        if (selectedProduct == null) {
            selectedProduct = new ProductsProvider();
        }

        // bind must have run first, because the tag supplies the product.
        ProductsDisplayModel productsDisplayModel = ((ProductDecorator)v.getTag()).getProductModel();

        // Only LOAN, OVERDRAFT and FIDORCASH have a case here; clicks on other types do nothing.
        switch (productsDisplayModel.getType()) {
            case LOAN:
                openLoanConditions(selectedProduct);
                break;
            case OVERDRAFT:
                openOverdraftResume(selectedProduct);
                break;
            case FIDORCASH:
                // On each click the coordinator is looked up by a NativeBridge key and cast to the
                // cash coordinator type.
                ProductCashCoordinator productCashCoordinator = (ProductCashCoordinator)ProductsCoordinator
                        .getInstance(
                                NativeBridge.getString(
                                        15169));

                openPendingSlip(selectedProduct, productCashCoordinator);
                break;
        }
    }
}
