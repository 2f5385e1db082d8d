/*
 * Callback that action parts call at click time to fetch the transaction details they work on.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart.action;

import com.talvenia.selravio.data.entities.transactiondetails.TransactionDetails;

public interface OnExecuteAction {
    TransactionDetails getData();
}
