/*
 * Transfer row that passes the remote name, the format string and the colour from
 * TransferRowHolder to TextFormatUtils.highlight for the value line, and shows the remote IBAN in
 * the title line. It inflates the same layout as NameFirstTransferRow, which places the two fields
 * the other way round.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;

/**
 * ViewHolder for SepaCreditTransfer transactions.
 */
public class IbanFirstTransferRow extends TransferRowHolder {

    public IbanFirstTransferRow(LabelRowBinding itemBinding, View.OnClickListener listener) {
        super(itemBinding, listener);
    }

    public static IbanFirstTransferRow create(LayoutInflater inflater, ViewGroup container, View.OnClickListener listener) {
        LabelRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.autocomplete_iban, container, false);
        return new IbanFirstTransferRow(binding, listener);
    }

    @Override
    protected void bindDetails(SepaCreditTransferDetails details, String format) {
        binding.valueText.setText(TextFormatUtils.highlight(format, details.getRemote_name(), mColorId));
        binding.titleText.setText(details.getRemote_iban());
    }

}
