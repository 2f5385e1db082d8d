/*
 * Shows a section title in the tx_part_title layout, with an optional print icon. Clicking the
 * icon reads the shared TransactionDetails through the OnExecuteAction set by
 * TransactionDetails.setOnExecuteAction. It then fills that model with the current account and
 * first customer and opens it through TransactionNavigator. getView must run before a click can do
 * anything, because it stores the Activity used for navigation.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;
import com.talvenia.selravio.data.entities.transactiondetails.TransactionDetails;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.OnExecuteAction;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;

import java.lang.ref.WeakReference;

import unnamed.TitleImageBinding;
import unnamed.TransactionNavigator;

public class TransactionDetailsPartTitle implements View.OnClickListener, TransactionDetailPart {

    private final String title;
    private final boolean printOption;
    private final TransactionNavigator flow;
    /**
     * Held weakly so this part does not keep a finished Activity alive; each getView call replaces
     * it.
     */
    private WeakReference<Activity> activity;
    private OnExecuteAction onExecuteAction;

    public TransactionDetailsPartTitle(String title, boolean printOption) {
        this.title = title;
        this.printOption = printOption;
        this.flow = new TransactionNavigator();
    }
    /**
     * Changes the details' own model in place, because the returned object is the same one
     * getDetailModel holds.
     */
    private TransactionDetailsModel generatePrintingInfoFrom(TransactionDetails theDetails,
                                                             Account account, Customer customer) {
        TransactionDetailsModel printingModel = theDetails.getDetailModel();
        printingModel.setParticipants(account, customer);
        return printingModel;
    }
    public String getTitle() {
        return title;
    }

    @Override
    public View getView(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = new WeakReference<>((Activity) context);
        LayoutInflater inflater = LayoutInflater.from(context);
        TitleImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.tx_part_title, null, false);

        binding.titleText.setText(getTitle());
        // INVISIBLE, unlike GONE, still keeps the icon's space in the layout.
        if (isPrintOption()) {
            binding.leftIcon.setVisibility(View.VISIBLE);
            binding.leftIcon.setOnClickListener(this);
        } else {
            // hide the option of printing
            binding.leftIcon.setVisibility(View.INVISIBLE);
        }

        return binding.getRoot();
    }

    public boolean isPrintOption() {
        // Printing is offered only on API level 19 (KitKat) or later, even when printOption is
        // true.
        return this.printOption && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @Override
    public void onClick(View view) {
        // Does nothing if no action is set, if the account has no customers, or if the Activity is
        // gone. Only the first customer in the list is used.
        if (onExecuteAction!=null) {
            TransactionDetails theDetails = onExecuteAction.getData();
            AccountController controller = new AccountController();
            Account account = controller.getAccount();
            Customer customer;
            if (account.getCustomers() != null && !account.getCustomers().isEmpty()) customer = account.getCustomers().get(0);
            else customer = null;

            if (customer != null) {
                if (activity != null && activity.get() != null) {
                    this.flow.openTransactionDetails(activity.get(), generatePrintingInfoFrom(theDetails, account, customer));
                }
            }
        }
    }

    public void setOnExecuteAction(OnExecuteAction onExecuteAction) {
        this.onExecuteAction = onExecuteAction;
    }
}
