/*
 * Holds the transfer being built on the amount screen and checks the entered amount against the
 * account held by AccountController. load reads the available balance and notifies the activity's
 * listener; setAmount writes the amount into both the field and the transfer; getAuthorization
 * runs its checks in a fixed order and returns the first failure. The static dailyLimitEnabled
 * flag is shared by every instance and is false by default.
 */
package com.talvenia.selravio.views.sendmoney;

import android.widget.TextView;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.entities.limits.LocalTransactionDailyLimit;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.data.entities.transfer.PostTransfer;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.views.SelravioActivity;

import java.util.Date;

import unnamed.AccountAmountBinding;
import unnamed.ApiCallbacks;
import unnamed.KeyboardController;
import unnamed.TransactionLimitStore;

public class TransferAmountViewModel implements TransferAmountOutput {
    private PostTransfer postTransfer;
    private Double balance;
    private int amount;
    private AccountController accountController;
    private TransactionLimitStore limitsController;
    private ApiCallbacks.ResultCallback<Account> accountListener;

    // Enables the daily limit check
    public static boolean dailyLimitEnabled = false;

    public TransferAmountViewModel(PostInternalTransfer postTransfer,
                                   ApiCallbacks.ResultCallback<Account> accountListener) {
        this.accountListener = accountListener;
        // Builds a fresh internal transfer carrying only the receiver, so amount, subject and
        // currency from the passed transfer are not kept.
        this.postTransfer = new PostInternalTransfer();
        ((PostInternalTransfer) this.postTransfer).receiver = postTransfer.receiver;
        accountController = new AccountController();
        limitsController = new TransactionLimitStore();
    }

    public TransferAmountViewModel(PostSepaCreditTransfer postTransfer,
                                   ApiCallbacks.ResultCallback<Account> accountListener) {
        this.accountListener = accountListener;
        // The SEPA transfer is kept as the same object, so setAmount changes the caller's instance
        // too.
        this.postTransfer = postTransfer;
        accountController = new AccountController();
        limitsController = new TransactionLimitStore();
    }

    private void notifyAccountListener(Account account) {
        // Assumes a non-null listener; it is called only when load finds an account.
        accountListener.onRetrievedObject(account);
    }

    @Override
    public void load() {
        Account account = accountController.getAccount();
        if (account != null) {
            // Converts cents to units: 12345 becomes 123.45. With no account the balance stays
            // null and the listener is not called.
            balance = (double) account.getBalance_available() / 100.0;
            notifyAccountListener(account);
        }
    }

    @Override
    public void setAmount(final int amount) {
        this.amount = amount;
        this.postTransfer.amount = amount;
    }

    @Override
    public void bindView(SelravioActivity context, AccountAmountBinding binding, TextView.OnEditorActionListener listener) {
        KeyboardController keyboardController =
                context.createSecurityKeyboard(binding.keyboard, 2131165185);
        context.attachSecurityKeyboard(binding.amountInput.getInputText());

        binding.amountInput.attachListener(keyboardController);
        keyboardController.setEditorActionListener(listener);
    }

    @Override
    public PostTransfer getTransfer() {
        // Currency is filled from the account on first read and kept afterwards.
        if(postTransfer.getCurrency()==null){
            postTransfer.setCurrency(accountController.getAccount().getCurrency());
        }
        return postTransfer;
    }

    @Override
    public Double getBalance() {
        return balance;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public PaymentAuthorization getAuthorization() {
        // Reads the account on each call, so the checks use its current limit and balance.
        final Account tempAccount = accountController.getAccount();

        // check zero amount
        if (getAmount() == 0) {
            return PaymentAuthorization.AMOUNT_ZERO;
        } else
            // check transfer limit
            if (tempAccount.getTransferLimit() > 0 &&
                        (getAmount() > tempAccount.getTransferLimit())) {
                return PaymentAuthorization.AMOUNT_HIGHER_THAN_LIMIT;
        }
            // check balance
            else if (postTransfer instanceof PostInternalTransfer
                        && (getAmount() > tempAccount.getBalance_available())) {
                return PaymentAuthorization.AMOUNT_HIGHER_THAN_BALANCE;
        }
            // check daily limit
            else if (dailyLimitEnabled) {
                // The daily check runs only when the static flag is on and the earlier checks
                // passed, using the current date.
                LocalTransactionDailyLimit.ResultOperation resultOperation = limitsController.getDailyLimit().isAuthorized(getAmount(), new Date());
                if (resultOperation == LocalTransactionDailyLimit.ResultOperation.VALID) {
                    return PaymentAuthorization.AUTHORIZED;
                } else {
                    return PaymentAuthorization.AMOUNT_HIGHER_THAN_DAILY_LIMIT;
                }
            }

        return PaymentAuthorization.AUTHORIZED;
    }

    @Override
    public int getTransferLimit() {
        // Limit comes from the account at call time, in the same units as the amount.
        return accountController.getAccount().getTransferLimit();
    }
}
