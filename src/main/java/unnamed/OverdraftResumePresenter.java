/*
 * Summarizes an active overdraft against the account's current balance. setup reads the account
 * and shows three values: the balance minus the overdraft, the overdraft itself and the plain
 * balance. It then either marks the result red when it is negative, or lets a tap on the amount
 * open PayPinActivity to deactivate the overdraft.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.products.OverdraftResumeActivity;

import app.strings.NativeBridge;

public class OverdraftResumePresenter {
    /**
     * Public intent key for the overdraft id passed to PayPinActivity.
     */
    public static String overdraftIdExtra = NativeBridge.lookupString(15144);

    private OverdraftResumeActivity activity;
    private ActivityOverdraftResumeBinding binding;
    private ParcelableOverdraft overdraft;

    public OverdraftResumePresenter(OverdraftResumeActivity activity, ActivityOverdraftResumeBinding binding,
                                    ParcelableOverdraft overdraft){
        this.activity = activity;
        this.binding = binding;
        this.overdraft = overdraft;
        setup();
    }

    private void setup() {
        AccountController accountController = new AccountController();
        CustomerController customerController = new CustomerController();

        if (customerController.getCustomer().getAccount_type() != null && Account.ACCOUNT_TYPE.CORPORATE
                .name().equalsIgnoreCase(customerController.getCustomer().getAccount_type())) {
            // corporate accounts get no special handling here
        }

        // Despite its name, this holds the available balance converted from cents, so 12050
        // becomes 120.5.
        double dailyFee = Long.valueOf(accountController.getAccount().getBalance_available()).doubleValue() / 100;
        // Shows the balance minus the overdraft with two decimals, then a looked-up separator and
        // the euro symbol; with 120.5 and an overdraft of 200 that is -79.5.
        binding.feeText.setText(LocaleFormatter.formatTwoDecimals
                (dailyFee - accountController.getAccount().getOverdraft()) + NativeBridge.lookupString(15145) +
                activity.getString(R.string.symbol_euro));

        binding.dateText.setText(LocaleFormatter.formatEuro(accountController.getAccount().getOverdraft()));

        binding.titleText.setText(activity.getString(R.string.title_current_balance) + NativeBridge.lookupString(15146) +
                LocaleFormatter.formatTwoDecimals(dailyFee) + NativeBridge.lookupString(15147) +
                activity.getString(R.string.symbol_euro));

        // For the same difference, -79.5 turns the fee text red, recolors the amount and reveals
        // the balance text, and no deactivation listener is set.
        if (dailyFee - accountController.getAccount().getOverdraft() < 0) {
            binding.feeText.setTextColor(ContextCompat.getColor(activity, R.color.red));
            binding.amountText.setTextColor(ContextCompat.getColor(activity, R.color.textColorTitleReverse));
            binding.balanceText.setVisibility(View.VISIBLE);
        } else {
            // Reached only when the difference is zero or more.
            binding.amountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null overdraft makes the tap do nothing.
                    if (overdraft != null) {
                        Analytics.track(activity, NativeBridge.lookupString(13867));
                        Intent intent = new Intent(activity, PayPinActivity.class);
                        intent.putExtra(NativeBridge.lookupString(13868), MyCardFragment.Mode.OVERDRAFT_DEACTIVATE);
                        intent.putExtra(overdraftIdExtra, overdraft.getId());
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }
}
