/*
 * Loads a BonusItem into a BonusItemView. ATM items without recipient data first fetch fees
 * through CustomerController; every other item is shown at once. The fee values are written into
 * the same item object the view holds, so the view's copy is updated as well.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.card.fees.Fees;

public class VoucherDetailsPresenterImpl implements VoucherDetailsPresenter {

    private final BonusItem item;
    private final BonusItemView view;
    private final CustomerController customerController;

    public VoucherDetailsPresenterImpl(BonusItemView view, BonusItem item) {
        this.view = view;
        this.customerController = new CustomerController();
        this.item = item;
    }

    @Override
    public void load() {
        if(item.isAtmType() && !item.hasRecipient()) {
            fetchFees();
        } else {
            view.showItem(item);
        }
    }

    private void fetchFees() {
        view.showLoadingState();

        // On error the loading state is hidden and an error is shown; the item itself is not shown
        // in that case.
        customerController.fetchFees(new ApiCallbacks.ResultCallback<Fees>() {
            @Override
            public void onRetrievedObject(Fees result) {
                onFees(result);
            }

            @Override
            public void onError(SelravioException error) {
                view.hideLoadingState();
                view.showError();
            }
        });
    }

    private void onFees(Fees fees) {
        view.hideLoadingState();
        // The ATM fixed fee fills amountCents and the FX percentual fee value fills recipientName.
        // hasRecipient then becomes true once both are set and the name is non-empty.
        item.setAmountCents(fees.getAtmFixedFee().getValue());
        item.setRecipientName(fees.getFxAtmPercentualFee().getValue());
        view.showItem(item);
    }
}
