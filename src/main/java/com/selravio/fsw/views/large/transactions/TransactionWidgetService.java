/*
 * Supplies the rows for the large transactions widget list by returning a new
 * TransactionsRemoteViewsFactory, built on the application context, for each request.
 */
package com.selravio.fsw.views.large.transactions;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.TransactionsRemoteViewsFactory;

public class TransactionWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return (new TransactionsRemoteViewsFactory(getApplicationContext()));
    }

}
