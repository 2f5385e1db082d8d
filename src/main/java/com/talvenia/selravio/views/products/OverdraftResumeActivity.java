package com.talvenia.selravio.views.products;

import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.views.SelravioActivity;

/**
 * The summary of an overdraft, opened from the product rows, deep links and the emergency offer with
 * the overdraft as an extra (OverdraftResumePresenter opens the PIN entry that ends it). No file of
 * the first commit holds it; written from its callers.
 */
public class OverdraftResumeActivity extends SelravioActivity {

    public ParcelableOverdraft getOverdraft() {
        return ProductExtras.find(getIntent(), ParcelableOverdraft.class);
    }
}
