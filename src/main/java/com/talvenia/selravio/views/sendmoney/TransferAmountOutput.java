/*
 * Contract between TransferAmountActivity and its amount view model: load fetches account data,
 * setAmount takes the amount in cents, getAuthorization checks it against limits and balance, and
 * bindView attaches the keyboard. Serializable lets an implementation travel as an intent extra.
 */
package com.talvenia.selravio.views.sendmoney;

import android.widget.TextView;

import com.talvenia.selravio.data.entities.transfer.PostTransfer;
import com.talvenia.selravio.views.SelravioActivity;

import java.io.Serializable;

import unnamed.AccountAmountBinding;

interface TransferAmountOutput extends Serializable {
    void load();

    void setAmount(int amount);

    void bindView(SelravioActivity context, AccountAmountBinding binding, TextView.OnEditorActionListener listener);

    PostTransfer getTransfer();

    Double getBalance();

    int getAmount();

    PaymentAuthorization getAuthorization();

    int getTransferLimit();

    public enum PaymentAuthorization {
        AUTHORIZED,
        AMOUNT_ZERO,
        AMOUNT_HIGHER_THAN_LIMIT,
        AMOUNT_HIGHER_THAN_DAILY_LIMIT,
        AMOUNT_HIGHER_THAN_BALANCE
    }
}
