/*
 * A detail section that can build its own Android view.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart;

import android.content.Context;
import android.view.View;

public interface TransactionDetailPart {
    View getView(Context context);
}
