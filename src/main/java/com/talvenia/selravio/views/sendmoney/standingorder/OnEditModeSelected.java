/*
 * Callback a fragment invokes on its host activity when edit mode is picked; implementations are
 * Serializable.
 */
package com.talvenia.selravio.views.sendmoney.standingorder;

import com.talvenia.selravio.views.SelravioActivity;

import java.io.Serializable;

public interface OnEditModeSelected extends Serializable {

    void onEditModeSelected(SelravioActivity activity);

}
