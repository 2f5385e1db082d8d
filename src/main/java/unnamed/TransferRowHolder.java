/*
 * Base holder for SEPA credit transfer rows. bind parses the transaction's type details, fills in
 * missing remote data from the transaction, stores the details on the root view and lets the
 * subclass fill the two text fields through bindDetails. The highlight colour is resolved once in
 * the constructor, and the given click listener is attached to the root.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;

/**
 * ViewHolder for SepaCreditTransfer transactions.
 */
public abstract class TransferRowHolder {
    protected final LabelRowBinding binding;
    int mColorId;

    TransferRowHolder(LabelRowBinding itemBinding, View.OnClickListener listener) {
        this.binding = itemBinding;
        mColorId = ContextCompat.getColor(binding.getRoot().getContext(), BaseAmountView.textFieldTextColor);
        binding.getRoot().setOnClickListener(listener);
    }

    public View getView() {
        return binding.getRoot();
    }

    public void bind(Transaction transaction, String format) {
        // The cast assumes the parsed type details are SepaCreditTransferDetails.
        SepaCreditTransferDetails details = (SepaCreditTransferDetails) TransactionTypeUtils.parseTransactionType(transaction.getTransaction_type_details(), transaction.getTransaction_type());
        // A missing IBAN is the only trigger; when it fires, the BIC and the name are replaced
        // too, even if they were already set.
        if (details.getRemote_iban() == null) {
            // Fall back to the remote data of the transaction itself.
            details.setRemote_iban(transaction.getRemote_iban());
            details.setRemote_bic(transaction.getRemote_bic());
            details.setRemote_name(transaction.getRemote_name());
        }
        // The details are stored on the root view under a fixed tag key before the subclass binds
        // the text.
        binding.getRoot().setTag(2131755008, details);
        bindDetails(details, format);
    }

    protected abstract void bindDetails(SepaCreditTransferDetails details, String format);
}
