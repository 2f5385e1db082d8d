/*
 * Action part that shows a secondary button labelled with its title. A click makes a fresh
 * ProductTabController handle the SLIP_OUT_EXPIRES_SOON push command, with the clicked view's
 * context serving as the navigator.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart.action;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.talvenia.selravio.controllers.services.pushnotifications.command.PushCommand;

import unnamed.ProductTabController;
import unnamed.ProductsNavigator;

public class TransactionDetailsPartActionCash extends TransactionDetailsPartAction {
    private Activity activity;

    public TransactionDetailsPartActionCash(String title) {
        super(title);
    }

    @Override
    public View getView(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        return getActionWithSecondaryButtonView(context);
    }

    @Override
    public void onClick(View view) {
        ProductTabController productTabController = new ProductTabController();
        // The view's context must implement ProductsNavigator, otherwise this cast throws
        // ClassCastException.
        productTabController.handlePushCommand(PushCommand.SLIP_OUT_EXPIRES_SOON,
                (ProductsNavigator) view.getContext());
    }
}
