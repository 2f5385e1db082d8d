/*
 * Contract the cash-out amount screen calls: amount entry and validation, the fee request,
 * withdrawal texts for display, and tutorial, back and cancel navigation, with SelectionCallback
 * as the output type.
 */
package com.talvenia.selravio.fidorcash.viewmodels.cashout;

import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.views.ViewModelInput;

import unnamed.SelectionCallback;

public interface CashOutAmountViewModelInput extends ViewModelInput<SelectionCallback> {
    void showTutorial();

    void enterAmount(int amount, boolean skipValidation);

    Account getAccount();

    String getFreeWithdrawalsLeftText();

    boolean hasInfiniteFreeWithdrawals();

    String getFreeWithdrawalsText();

    String getWithdrawalsFeeText();

    void goBack();

    void cancel();

    void requestFees();
}
