/*
 * Binds one SEPA transfer row. create inflates the row layout and wires a shared click listener
 * onto its root layout. bind sets the transfer on the binding and stores the same object as the
 * root view's tag.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;

public class TransferDetailsViewHolder extends RecyclerView.ViewHolder {

    private SepaTransferDetailsBinding binding;

    private TransferDetailsViewHolder(SepaTransferDetailsBinding binding,
                                      View.OnClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        binding.rootLayout.setOnClickListener(listener);

    }

    public void bind(SepaCreditTransferDetails transactionType) {
        binding.setDetails(transactionType);
        // The shared click listener receives no item position, so the transfer is stored as the
        // root's tag for click handling to read back.
        binding.getRoot().setTag(transactionType);
    }

    public static TransferDetailsViewHolder create(LayoutInflater inflater, ViewGroup parent,
                                                   View.OnClickListener listener) {
        SepaTransferDetailsBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.sepa_transfer_details, parent, false);
        return new TransferDetailsViewHolder(binding, listener);
    }
}
