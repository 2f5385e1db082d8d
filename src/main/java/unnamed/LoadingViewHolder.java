/*
 * Binds an account overview header and turns taps on its parts into navigation. The constructor
 * creates the controllers and one shared click listener, but binds no data. refresh() then fills
 * the balance, the account name, the primary card's ATM status with reward balance, and the
 * product rows, in that order. refresh() stores whether the primary card is physical before
 * bindCreditCard reads that flag, and bindProducts hides every product row before showing the
 * active ones again. onViewClicked maps view ids to screens, tabs or push commands, and some
 * branches need the context to be a MainActivity or a ProductsNavigator.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.pushnotifications.command.PushCommand;
import com.talvenia.selravio.data.entities.products.ProductDecorator;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.data.models.slip.Slip;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.bonus.atm.AtmExplanationActivity;
import com.talvenia.selravio.views.bonus.transaction.BonusTransactionList;
import com.talvenia.selravio.views.products.LoanConditionsActivity;
import com.talvenia.selravio.views.products.OverdraftResumeActivity;
import com.talvenia.selravio.views.statistics.PfmActivity;
import com.talvenia.selravio.views.tab.container.TabSingleton;

import java.util.List;
import java.util.Locale;

import app.strings.NativeBridge;

public class LoadingViewHolder extends RecyclerView.ViewHolder implements ViewClickAction {
    private final Context context;
    private CreditCardController creditCardController;
    private ProductsProvider productRepository;
    private BonusManager bonusManager;
    /**
     * Supplies the balance and the account label, and owns the touch overlay that every handled
     * click dismisses first.
     */
    private OverviewPresenter actionMode;
    /**
     * Written only by refresh(). It is false until then, so calling bindCreditCard earlier keeps
     * the ATM label hidden.
     */
    private boolean hasPhysicalCard;
    private CustomerController customerController;
    private StarBonusBinding binding;

    public LoadingViewHolder(Context context, StarBonusBinding binding, OverviewPresenter actionMode) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.actionMode = actionMode;
        initControllers();
        setupClickListeners();
        // onReset is empty, so nothing is shown yet; callers must call refresh() to fill the
        // views.
        onReset();
    }

    private String formatBonusPoints(int balance) {
        // Concatenates bonus_points_start, a looked-up string, the number, a second looked-up
        // string and bonus_points_end. For 3 the number part is "3".
        return new StringBuilder(context.getString(R.string.bonus_points_start)).append(NativeBridge.lookupString(14702))
                .append(balance).append(NativeBridge.lookupString(14703)).append(context.getString(R.string.bonus_points_end)).toString();
    }

    private void openBonusList(Activity context) {
        Intent intent = new Intent(this.context, BonusTransactionList.class);
        // The Activity parameter is the one the scene transition needs. bonusView is the shared
        // element, keyed by its own transition name, while the intent is built on the field
        // context.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context,
                Pair.create(binding.bonusView, binding.bonusView.getTransitionName()));

        this.context.startActivity(intent, options.toBundle());
    }

    private void tintDrawables(TextView textView, int color) {
        // Covers all four compound drawables (start, top, end, bottom) and skips empty slots.
        // SRC_IN keeps each drawable's shape but paints it the given color.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(
                        ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    private void setTopDrawable(TextView textView, Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    private void bindAtmStatus(AtmDetailsWrapper atm, boolean topTitle) {
        String atmText;

        // Without a fixed fee, the label first shows a looked-up text. A positive feeFixedAmount
        // such as 2.5 then replaces it with the two-decimal amount followed by " €". With a fixed
        // fee, topTitle picks describeAtm over describeAtmAmount; the only caller in this class
        // passes true.
        if (!atm.hasFixedFee()) {
            atmText = NativeBridge.lookupString(14704);
            setCardText(atmText, R.color.overview_card_text);
            if (atm.feeFixedAmount() > 0) {
                atmText = LocaleFormatter.formatTwoDecimals(atm.feeFixedAmount()) + " €";
                setCardText(atmText, R.color.overview_card_text);
            }
        } else if (topTitle) {
            atmText = describeAtm(atm);
            setCardText(atmText, R.color.overview_card_text);
        } else {
            atmText = describeAtmAmount(atm);
            setCardText(atmText, R.color.overview_card_text);
        }
    }

    private void bindLoan(ProductsDisplayModel model) {
        binding.loanContainer.setVisibility(View.VISIBLE);
        binding.productsContainer.setVisibility(View.VISIBLE);
        // The amount shown is the one without the fee. The overdraft row below uses the plain euro
        // amount instead.
        binding.loanAmountText.setText(model.getAmountWithEuroWithoutFee());
    }

    private void setTopDrawableRes(TextView textView, int res) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
    }

    private void bindOverdraft(ProductsDisplayModel model) {
        binding.overdraftContainer.setVisibility(View.VISIBLE);
        binding.productsContainer.setVisibility(View.VISIBLE);
        binding.overdraftAmountText.setText(model.getAmountWithEuro());
    }

    private void bindSelravioCash(ProductsDisplayModel model) {
        // Without a session the whole products container is set GONE. That happens even if an
        // earlier loan or overdraft in the bindProducts loop had made it visible.
        if (customerController.hasSession()) {
            binding.selravioCashContainer.setVisibility(View.VISIBLE);
            binding.productsContainer.setVisibility(View.VISIBLE);
            // An active product shows its own title and image. Any other status shows a fixed
            // image and a fixed string resource instead.
            if (model.getStatus().equals(ProductsDisplayModel.Status.ACTIVE)) {
                binding.selravioCashTitle.setText(model.getTitle());
                binding.selravioCashImage.setImageResource(2130837650);
            } else {
                binding.selravioCashImage.setImageResource(2130837651);
                binding.selravioCashTitle.setText(2131296849);
            }
        } else {
            binding.productsContainer.setVisibility(View.GONE);
        }
    }

    private void initControllers() {
        this.bonusManager = new BonusManager();
        this.productRepository = new ProductsProvider();
        this.creditCardController = new CreditCardController();
        this.customerController = new CustomerController();
    }

    private void setupClickListeners() {
        // One listener, built from this holder as the ViewClickAction and the value 1000, is
        // shared by all six views.
        final DebouncedClickListener clickListener = new DebouncedClickListener(this, 1000);

        binding.balanceHeader.setOnClickListener(clickListener);
        binding.atmLabel.setOnClickListener(clickListener);
        binding.bonusContainer.setOnClickListener(clickListener);
        binding.loanContainer.setOnClickListener(clickListener);
        binding.overdraftContainer.setOnClickListener(clickListener);
        binding.selravioCashContainer.setOnClickListener(clickListener);
    }

    private int getRewardBalance() {
        final List<BonusDashboard> bonusDashboardData = bonusManager.observeDashboard();
        int balance = 0;
        // Uses only the first dashboard entry. An empty list gives a balance of 0.
        if (!bonusDashboardData.isEmpty()) {
            balance = bonusDashboardData.get(0).getReward_balance();
        }
        return balance;
    }

    private void showRewardBalance() {
        binding.bonusContainer.setVisibility(View.VISIBLE);
        // The reward balance is formatted with the bonus_currency unit, not with euros.
        binding.bonusBalanceText.setText(LocaleFormatter.formatCurrencyWithUnit(getRewardBalance(), context.getString(R.string.bonus_currency)));
    }

    private void bindProducts() {
        // Every product row is hidden first, so a product that is no longer returned or no longer
        // active disappears on refresh.
        binding.loanContainer.setVisibility(View.GONE);
        binding.overdraftContainer.setVisibility(View.GONE);
        binding.selravioCashContainer.setVisibility(View.GONE);
        binding.productsContainer.setVisibility(View.GONE);

        final String accountType = customerController.getCustomer().getAccount_type();
        // The account counts as business only when its type equals the CORPORATE enum name,
        // ignoring case. A null type gives false.
        final boolean isBusinessAccount = Account.ACCOUNT_TYPE.CORPORATE.name().equalsIgnoreCase(accountType);
        final List<ProductDecorator> appModels = productRepository.getProductDecorators(isBusinessAccount);

        if (appModels != null && !appModels.isEmpty()) {
            for (ProductDecorator decorator : appModels) {
                ProductsDisplayModel appDisplayModel = decorator.getProductModel();

                // Loans and overdrafts are shown only when ACTIVE. The cash product row is bound
                // for any status. Other types are skipped.
                if (appDisplayModel.getType().equals(ProductsDisplayModel.Type.LOAN)) {
                    if (appDisplayModel.getStatus().equals(ProductsDisplayModel.Status.ACTIVE)) {
                        bindLoan(appDisplayModel);
                    }
                } else if (appDisplayModel.getType().equals(ProductsDisplayModel.Type.OVERDRAFT)) {
                    if (appDisplayModel.getStatus().equals(ProductsDisplayModel.Status.ACTIVE)) {
                        bindOverdraft(appDisplayModel);
                    }
                } else if (appDisplayModel.getType().equals(ProductsDisplayModel.Type.FIDORCASH)) {
                    bindSelravioCash(appDisplayModel);
                }
            }
        }
    }

    private void openAtm() {
        // The boolean returned by initClient() decides the path: false opens the explanatory
        // dialog, true opens the ATM explanation screen.
        final boolean isEnabled = SelravioRestClient.initClient();

        if (!isEnabled) {
            showAtmDialog();
        } else {
            final Intent atm = new Intent(context, AtmExplanationActivity.class);
            context.startActivity(atm);
        }
    }

    private void showAtmDialog() {

        // The second argument true and the cancel listener let the dialog close on cancel. The
        // "understood" button dismisses it as well.
        final CustomAlertDialog dialog = new CustomAlertDialog(context, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.setTitleResId(R.string.bonus_dialog_title);
        dialog.setMessageResId(R.string.bonus_dialog_message);
        dialog.setSecondButton(R.string.dialog_button_understood, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public String describeAtm(AtmDetailsWrapper atmDetailsWrapper) {
        final int freeAtmTransactions = atmDetailsWrapper.remainingFreeWithdrawals();
        boolean anyFreePeriodLeft = atmDetailsWrapper.hasAnyFreePeriod();
        String atmText;

        // The free-period check wins, even when a positive count remains. With a period left, a
        // count of 0 or more, e.g. 2, is shown through formatBonusPoints. A negative count falls
        // back to a second looked-up text.
        if (!anyFreePeriodLeft) {
            atmText = NativeBridge.lookupString(14705);
        } else if (freeAtmTransactions >= 0) {
            atmText = formatBonusPoints(freeAtmTransactions);
        } else {
            atmText = NativeBridge.lookupString(14706);
        }
        return atmText;
    }

    public void onReset() {
    }

    /** A touch on the header's app bar, handed on by the toolbar that lies over it, as a click there. */
    public void attachTo(View appBar) {
        onViewClicked(appBar);
    }

    @Override
    public void onViewClicked(final View view) {

        // Any click first clears a locked touch overlay, even when the id matches no case below.
        if (actionMode.isTouchLocked()) {
            actionMode.hideTouchOverlay();
        }

        switch (view.getId()) {
            case R.id.atm:
                openAtm();
                break;
            case R.id.bonus:
                Analytics.trackEvent(context, NativeBridge.lookupString(14710));
                // The event is tracked and the user data flag is set to false before the list
                // opens.
                bonusManager.setUserDataFlag(false);
                // Scene transitions need API 21 (Lollipop) and an Activity. Otherwise the bonus
                // list opens without the shared-element animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context instanceof Activity) {
                    openBonusList((Activity) context);
                } else {
                    context.startActivity(new Intent(context, BonusTransactionList.class));
                }
                break;
            case R.id.v_loans:
                final ShortTermLoan shortTermLoan = productRepository.getActiveLoan();
                if (shortTermLoan != null) {
                    ParcelableLoan loan = new ParcelableLoan(shortTermLoan);
                    Intent intent = new Intent(context, LoanConditionsActivity.class);
                    intent.putExtra(NativeBridge.lookupString(14708), loan);
                    context.startActivity(intent);
                } else {
                    // With no active loan, this cast requires context to be a MainActivity; any
                    // other context throws ClassCastException.
                    MainActivity mainActivity = (MainActivity) context;
                    mainActivity.getViewModel().selectTab(AppTabSingleton.getInstance().indexOf(TabSingleton.TAB_CONTAINERS.LOANS));
                }
                break;
            case R.id.v_overdraft:
                final Overdraft activeOverdraft = productRepository.getActiveOverdraft();
                if (activeOverdraft != null) {
                    ParcelableOverdraft overdraft = new ParcelableOverdraft(activeOverdraft);
                    Intent intent = new Intent(context, OverdraftResumeActivity.class);
                    intent.putExtra(NativeBridge.lookupString(14709), overdraft);
                    context.startActivity(intent);
                } else {
                    MainActivity mainActivity = (MainActivity) context;
                    // With no active overdraft, the same LOANS tab is selected, with the same
                    // MainActivity cast.
                    mainActivity.getViewModel().selectTab(AppTabSingleton.getInstance().indexOf(TabSingleton.TAB_CONTAINERS.LOANS));
                }
                break;
            case R.id.v_selravio_cash:
                // The slip provider is fetched from the plugin factory by a looked-up key and
                // cast.
                final PendingSlipsProvider pendingSlips = (PendingSlipsProvider) PluginFactory.getInstance(NativeBridge.lookupString(14707));
                final Observable<Slip> slips = pendingSlips.getPendingSlips();
                ProductTabController controller = new ProductTabController();
                // Pending slips lead to the expires-soon command; a null or empty result leads to
                // the expired command. Both casts require the context to be a ProductsNavigator.
                if (slips != null && !slips.isEmpty()) {
                    controller.handlePushCommand(PushCommand.SLIP_OUT_EXPIRES_SOON,
                            (ProductsNavigator) context);
                } else {
                    controller.handlePushCommand(PushCommand.SLIP_OUT_EXPIRED,
                            (ProductsNavigator) context);
                }
                break;
            case R.id.v_pfm:
                Intent intent = new Intent(context, PfmActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    public void bindCreditCard(CreditCard creditCard) {
        // The label is hidden first. It is shown again only for a non-null card while
        // hasPhysicalCard is set, which also binds the reward balance and the ATM status.
        binding.atmLabel.setVisibility(View.GONE);

        if (creditCard != null && this.hasPhysicalCard) {
            binding.atmLabel.setVisibility(View.VISIBLE);

            setCardAvailable(true);
            showRewardBalance();
            bindAtmStatus(new AtmDetailsWrapper(creditCard.getAtm_details()), true);
        }
    }

    public void setCardText(String text, int color) {
        // Forces a normal typeface on every text change, so the label never keeps a previous
        // style.
        binding.atmLabel.setTypeface(null, Typeface.NORMAL);
        binding.atmLabel.setText(text);
        binding.atmLabel.setTextColor(ContextCompat.getColor(context, color));
    }

    public void setCardAvailable(boolean isAvailable) {
        // Available cards get a fixed top drawable resource. Otherwise a drawable is loaded by a
        // looked-up name, placed on top and tinted with overview_title_positive.
        if (isAvailable) {
            setTopDrawableRes(binding.atmLabel, 2130837610);
        } else {
            final Drawable drawable = ButtonStyler.loadDrawableByName(context, NativeBridge.lookupString(14711));
            setTopDrawable(binding.atmLabel, drawable);
            tintDrawables(binding.atmLabel, R.color.overview_title_positive);
        }
    }

    public String describeAtmAmount(AtmDetailsWrapper atmDetailsWrapper) {
        final int freeAtmTransactions = atmDetailsWrapper.remainingFreeWithdrawals();

        // A looked-up default covers negative counts. A positive count, e.g. 4, shows bonus
        // points, and exactly 0 shows the fixed fee, e.g. 1.5 as its two-decimal form plus " €".
        String atmText = NativeBridge.lookupString(14712);
        if (freeAtmTransactions > 0) {
            atmText = formatBonusPoints(freeAtmTransactions);
        } else if (freeAtmTransactions == 0) {
            atmText = LocaleFormatter.formatTwoDecimals(atmDetailsWrapper.feeFixedAmount()) + " €";
        }

        return atmText;
    }

    public void refresh() {
        bindBalance();
        bindAccountName();
        CardStatusPair cards = creditCardController.getCardSelection(customerController.hasSession());
        // With no card selection or no primary card, hasPhysicalCard defaults to true.
        // bindCreditCard still hides the ATM label for the null card.
        CreditCard primaryCard = cards != null ? cards.getPrimaryCard() : null;
        this.hasPhysicalCard = primaryCard != null ? primaryCard.isPhysical() : true;
        bindCreditCard(primaryCard);
        bindProducts();
    }

    public void bindAccountName() {
        binding.accountNameText.setText(actionMode.getAccountLabel());
    }

    public void bindBalance() {
        final double preferredBalance = actionMode.getBalance();
        final String amount = String.format(Locale.getDefault(), "%s €", LocaleFormatter.formatTwoDecimals(preferredBalance));

        binding.balanceText.setText(amount);
        // Only a strictly negative balance, e.g. -12.5, gets the negative color; 0.0 shows in the
        // positive color.
        if (preferredBalance < 0.0) {
            binding.balanceText.setTextColor(ContextCompat.getColor(context, R.color.overview_title_negative));
        } else {
            binding.balanceText.setTextColor(ContextCompat.getColor(context, R.color.overview_title_positive));
        }
    }

    public void highlightAccountName() {
        binding.accountNameText.setTextColor(ContextCompat.getColor(context, R.color.account_name_default));
    }

    public void resetAccountName() {
        binding.accountNameText.setTextColor(ContextCompat.getColor(context, R.color.account_name_selected));
    }

    public void startShimmer() {
        // Resumes and cancels the animation on bonusView, the same view used as the shared element
        // for the bonus list.
        binding.bonusView.resumeAnimation();
    }

    public void stopShimmer() {
        binding.bonusView.cancelAnimation();
    }
}
