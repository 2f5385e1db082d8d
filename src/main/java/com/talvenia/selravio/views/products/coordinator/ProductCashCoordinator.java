package com.talvenia.selravio.views.products.coordinator;

import com.talvenia.selravio.data.models.slip.Slip;

import unnamed.PendingSlipCallback;

/**
 * A product coordinator that can also open a pending cash slip (ProductTabController, ProductViewHolder).
 * No file of the first commit holds it; SelravioCashPluginCoordinator implements it.
 */
public abstract class ProductCashCoordinator extends ProductsCoordinator {

    /**
     * Opens a pending cash slip and reports through the callback.
     */
    public abstract void pendingSlip(Slip slip, PendingSlipCallback callback);
}
