/*
 * Transfer row that shows the remote name as plain text in the value line, and the remote IBAN
 * highlighted with the colour from TransferRowHolder in the title line. It uses the same layout as
 * IbanFirstTransferRow with the two fields swapped.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;

import app.strings.NativeBridge;

/**
 * ViewHolder for SepaCreditTransfer transactions.
 */
public class NameFirstTransferRow extends TransferRowHolder {

    private NameFirstTransferRow(LabelRowBinding itemBinding, View.OnClickListener listener) {
        super(itemBinding, listener);
    }

    public static NameFirstTransferRow create(LayoutInflater inflater, ViewGroup container, View.OnClickListener listener) {
        LabelRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.autocomplete_iban, container, false);
        return new NameFirstTransferRow(binding, listener);
    }

    @Override
    protected void bindDetails(SepaCreditTransferDetails details, String format) {
        binding.valueText.setText(details.getRemote_name());
        // Every occurrence of one looked-up string in the format is replaced by another before
        // highlighting, and the IBAN is highlighted using the altered format.
        binding.titleText.setText(TextFormatUtils.highlight(format.replace(NativeBridge.lookupString(17139), NativeBridge.lookupString(17140)), details.getRemote_iban(), mColorId));
    }

}
