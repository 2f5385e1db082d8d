/*
 * Shows a loan's conditions and lets the user repay it early. refresh, which the constructor runs,
 * sets the card shadow on old devices. It then enables the action button only when an active loan
 * exists and the available balance covers the loan total, and wires that button to open
 * PayPinActivity in loan deactivation mode.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.products.LoanConditionsActivity;

import app.strings.NativeBridge;

public class LoanConditionsPresenter {
    /**
     * Public intent key under which the loan id is passed to PayPinActivity.
     */
    public static String loanIdExtra = NativeBridge.lookupString(15026);

    private LoanConditionsActivity activity;
    private LoanDetailBinding binding;
    private AccountController accountController;
    private ParcelableLoan loan;

    public LoanConditionsPresenter(LoanConditionsActivity activity, LoanDetailBinding binding,
                                   ParcelableLoan loan){
        this.activity = activity;
        this.binding = binding;
        this.accountController = new AccountController();
        this.loan = loan;
        refresh();
    }

    private void showTitle(){
        binding.interestText.setText(R.string.title_loan_conditions);
    }

    private void applyBackground(){
        // This runs only below API 21; newer versions keep the layout's background.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP) {
            binding.cardView.setBackground(ResourcesCompat.getDrawable(activity.getResources(),
                    R.drawable.top_shadow, null));
        }
    }

    public void refresh(){
        applyBackground();

        ProductsProvider provider = new ProductsProvider();
        // Without an active loan, the button's visibility and enabled state stay as the layout
        // defines them.
        if(provider.hasActiveLoan()) {
            binding.actionButton.setVisibility(View.VISIBLE);

            // The balance is in cents and is compared in whole units: 50000 gives 500, which
            // enables the button for a total of 450 but not for 500, because the test is strictly
            // greater.
            if(accountController.getAccount().getBalance_available()/ 100 > loan.getTotalAmountNormalized()){
                binding.actionButton.setEnabled(true);
                binding.titleText.setVisibility(View.GONE);
                binding.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.track(activity, NativeBridge.lookupString(21));

                        Intent intent = new Intent(activity, PayPinActivity.class);
                        intent.putExtra(NativeBridge.lookupString(22), MyCardFragment.Mode.LOAN_DEACTIVATE);
                        // The id and amount come from the binding's loan rather than the loan
                        // field, so the binding must hold a loan when the button is clicked.
                        intent.putExtra(loanIdExtra, binding.getLoan().getId());
                        intent.putExtra(NativeBridge.lookupString(23), binding.getLoan().getLoanAmount());
                        activity.startActivity(intent);
                    }
                });
            }else{
                // A listener set by an earlier refresh stays attached, but a disabled button does
                // not receive clicks.
                binding.actionButton.setEnabled(false);
            }
        }
        showTitle();
    }
}
