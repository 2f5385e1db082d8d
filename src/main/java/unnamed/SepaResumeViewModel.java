/*
 * View model for a standing order form bound through ActivityStandingOrderDetailsBinding.
 * Attaching binds the form; a past SEPA transfer handed to sendTransfer copies its recipient name
 * and IBAN into the inputs; and a click on the confirm button passes the built order to the pay
 * PIN navigator. The confirm path runs through onDestroyView, so that method is where the order
 * leaves the form, while handleResult and onDetach do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.sendmoney.SepaTransfersDetailsViewModel;

/**
 * The form of a new SEPA standing order (InputStandingOrderDetailsActivity; SepaCreatePresenter builds
 * on it). No file of the first commit holds it; written from its callers: the form binds its inputs
 * and its confirm button, a past transaction picked from the name field's list fills in name and
 * IBAN, and confirming builds the order and asks for the pay PIN that sends it.
 */
public class SepaResumeViewModel extends SepaTransfersDetailsViewModel<Object> {

    /**
     * One navigator per view model, read only on confirm.
     */
    private final PayPinNavigator pinNavigator = new PayPinNavigator();

    public SepaResumeViewModel(ActivityStandingOrderDetailsBinding binding) {
        super(binding);
    }

    @Override
    public void onAttach(final SelravioActivity activity) {
        // Uses the inherited binding field; the activity argument is not read here.
        bindTransfer(binding);
    }

    /**
     * Fills the transaction list of the name field, updates the confirm button's state and binds
     * it: this form and SepaCreatePresenter's both pass here, and confirming goes to onDestroyView.
     */
    protected void bindTransfer(final ActivityStandingOrderDetailsBinding binding) {
        setupAdapters(binding);
        updateConfirmState();
        setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is taken from the root view at click time; only a click on the
                // confirm button whose context is a SelravioActivity goes on, and any other view
                // or context is ignored.
                Context context = binding.getRoot().getContext();
                if (v == binding.confirmButton && context instanceof SelravioActivity) {
                    onDestroyView((SelravioActivity) context);
                }
            }
        });
    }

    /** A past SEPA transfer was picked: its recipient fills the form. */
    @Override
    public void sendTransfer(Context context, Object data) {
        // Data of any other type is ignored and leaves the form untouched.
        if (data instanceof PostSepaCreditTransfer) {
            PostSepaCreditTransfer transfer = (PostSepaCreditTransfer) data;
            binding.userNameInput.setText(transfer.remote_name);
            binding.ibanInput.setText(transfer.remote_iban);
            // The fields were filled in code rather than by typing, so the confirm state is
            // recomputed here.
            updateConfirmState();
        }
    }

    @Override
    protected void handleResult(int requestCode, int resultCode, Intent data) {
    }

    /** The form is confirmed: the new standing order goes to the pay PIN screen, which sends it. */
    @Override
    public void onDestroyView(SelravioActivity activity) {
        // The order is built at the moment of confirming and handed straight to the PIN screen.
        pinNavigator.openCreatePin(activity, buildStandingOrder());
    }

    @Override
    public void onDetach(SelravioActivity activity) {
    }
}
