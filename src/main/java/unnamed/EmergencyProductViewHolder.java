/*
 * Card view holder that ProductsAdapter uses for items whose status is not ACTIVE. bind fills the
 * card from a ProductDecorator and stores that item as the root view's tag, and onClick reads the
 * tag back to pick a destination by product type. Loans start EmergencyLoanActivity for a result
 * through the hosting MainActivity, and overdrafts start it normally. Cash products run a
 * coordinator flow, while installment and WELTSPAREN products open a URL from string resources.
 * bind must run before any click, because onClick depends on the tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.products.ProductDecorator;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.products.EmergencyLoanActivity;
import com.talvenia.selravio.views.products.coordinator.ProductsCoordinator;

import app.strings.NativeBridge;

public class EmergencyProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Generated view binding for the card layout; every view this holder changes is reached
     * through it.
     */
    private final CardItemBinding binding;
    /**
     * Context of the inflated root view, used to start activities and resolve strings, and cast to
     * MainActivity for loans.
     */
    private Context context;

    private EmergencyProductViewHolder(CardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        // Click handling is wired here and then switched on or off on every bind, depending on
        // isActive.
        binding.getRoot().setOnClickListener(this);
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the item view itself.
     */
    static EmergencyProductViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        CardItemBinding binding = CardItemBinding.inflate(inflater, parent, false);
        return new EmergencyProductViewHolder(binding);
    }

    /**
     * Looks up the products coordinator by a NativeBridge key, starts its flow and launches the
     * intent that the returned navigation builds for this context.
     */
    private void openSlipFlow() {
        ProductsCoordinator coordinator = (ProductsCoordinator)ProductsCoordinator
                .getInstance(
                        NativeBridge.getString(
                                16597));
        context.startActivity(coordinator.startFlow().createIntent(context));
    }

    /**
     * Logs an analytics event and adds the product type as an extra. It starts the intent through
     * MainActivity so the result comes back with EmergencyLoanActivity.REQUEST_CODE; the cast
     * throws ClassCastException if the context is any other activity.
     */
    private void openMainForResult(Intent intent, ProductsDisplayModel product) {
        Analytics
                .trackEvent(
                        context,
                        NativeBridge.getString(
                                16598));
        intent.putExtra(
                NativeBridge.getString(
                        16599),
                product.getType());
        ((MainActivity)context).startActivityForResult(intent, EmergencyLoanActivity.REQUEST_CODE);
    }

    private boolean isActionHidden(ProductDecorator decorator) {
        return isOverdraft(decorator) || isLoan(decorator);
    }

    /**
     * Works like openMainForResult but uses its own event and extra keys and a plain
     * startActivity, so no result is returned.
     */
    private void openActivity(Intent intent, ProductsDisplayModel product) {
        Analytics
                .trackEvent(
                        context,
                        NativeBridge.getString(
                                16600));
        intent.putExtra(
                NativeBridge.getString(
                        16601),
                product.getType());
        context.startActivity(intent);
    }

    private boolean isOverdraft(ProductDecorator decorator) {
        if (decorator.getProductModel().getType().equals(ProductsDisplayModel.Type.OVERDRAFT)) {
        }
        return false;
    }

    private boolean isLoan(ProductDecorator decorator) {
        if (decorator.getProductModel().getType().equals(ProductsDisplayModel.Type.LOAN)) {
        }
        return false;
    }

    /**
     * For WELTSPAREN_FESTGELD or WELTSPAREN_WELTINVEST it fills the three strategy texts and
     * returns true. For any other type it writes nothing and returns false, and bind then hides
     * contentLayout; a LOAN item, for example, returns false.
     */
    private boolean bindTexts(ProductDecorator item) {
        boolean isVisible = true;
        switch (item.getProductModel().getType()) {
            case WELTSPAREN_FESTGELD:
                binding.titleText.setText(R.string.weltsparen_strategy_title);
                binding.subtitleText.setText(R.string.weltsparen_strategy_text);
                binding.dateText.setText(R.string.weltsparen_strategy_subtext);
                break;
            case WELTSPAREN_WELTINVEST:
                binding.titleText.setText(R.string.weltinvest_strategy_title);
                binding.subtitleText.setText(R.string.weltinvest_strategy_text);
                binding.dateText.setText(R.string.weltinvest_strategy_subtext);
                break;
            default:
                isVisible = false;
                break;
        }
        return isVisible;
    }

    /**
     * True only for INSTALLMENT_LOAN; bind uses the result to show or hide rightIcon.
     */
    private boolean isInstallmentLoan(ProductDecorator decorator) {
        switch (decorator.getProductModel().getType()) {
            case INSTALLMENT_LOAN:
                return true;
            default:
                return false;
        }
    }

    public void bind(ProductDecorator item, boolean isActive) {
        // onClick reads this tag back, so it is set again on every bind while the holder is reused
        // for other items.
        binding.getRoot().setTag(item);
        binding.leftIcon.setImageResource(item.getImage());
        binding.logoImage.setImageResource(item.getIcon());
        binding.statusText.setText(item.getProductModel().getTitle());
        // A positive string resource id wins over the plain subtitle text; zero or less means no
        // resource, so getSubTitle is used instead.
        if (item.getProductModel().getSubTitleRes() > 0) {
            binding.currencyText.setText(context.getText(item.getProductModel().getSubTitleRes()));
        } else {
            binding.currencyText.setText(item.getProductModel().getSubTitle());
        }
        if (isActionHidden(item)) {
            binding.amountText.setVisibility(View.GONE);
        }
        if (bindTexts(item)) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
        if (isInstallmentLoan(item)) {
            binding.rightIcon.setVisibility(View.VISIBLE);
        } else {
            binding.rightIcon.setVisibility(View.GONE);
        }
        // Active rows hide the divider and take clicks. Inactive rows show the divider and clear
        // the listener on both root and divider, so onClick never runs for them.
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
        // The product comes from the tag set in bind; the intent built below is used only by the
        // LOAN and OVERDRAFT branches.
        ProductsDisplayModel productsDisplayModel = ((ProductDecorator)v.getTag()).getProductModel();
        Intent intent = new Intent(context, EmergencyLoanActivity.class);

        // Types with no case here fall through, and the click does nothing.
        switch (productsDisplayModel.getType()) {
            case LOAN:
                openMainForResult(intent, productsDisplayModel);
                break;
            case OVERDRAFT:
                openActivity(intent, productsDisplayModel);
                break;
            case FIDORCASH:
                openSlipFlow();
                break;
            case INSTALLMENT_LOAN:
                IntentNavigator.openUrl(context, context.getString(R.string.mdb_url));
                break;
            case WELTSPAREN_FESTGELD:
                IntentNavigator.openUrl(context, context.getString(R.string.weltsparen_fixed_url));
                break;
            case WELTSPAREN_WELTINVEST:
                IntentNavigator.openUrl(context, context.getString(R.string.weltsparen_weltinvest_url));
                break;
        }
    }
}
