/*
 * Row holder for one beneficiary. create inflates the row layout; bind fills the name label and
 * the IBAN value from the model and makes a click anywhere on the row report that model to the
 * select listener. BeneficiaryAdapter keeps the holder in the row's tag so it can be reused.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.beneficiary.AddressBookBeneficiary;

import app.strings.NativeBridge;

public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
  protected final LabelValueRowBinding binding;

  protected final Context context;

  protected BeneficiaryViewHolder(LabelValueRowBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    this.context = binding.getRoot().getContext();
  }

  public static BeneficiaryViewHolder create(final LayoutInflater inflater, final ViewGroup parent) {
    final LabelValueRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.content_barcode_dotted_container, parent, false);
    return new BeneficiaryViewHolder(binding);
  }

  public View getRootView() {
    return binding.getRoot();
  }

  public void bind(final AddressBookBeneficiary model, final ContactsPickerFragment.BeneficiarySelectListener selectListener) {
    // A null name shows a looked-up fallback string; an empty name is shown as is.
    binding.labelText.setText(model.getAttributes().getName() == null ? NativeBridge.lookup(14194) : model.getAttributes().getName());
    // A missing or empty IBAN hides the value line, so the error text set first cannot be seen
    // while the view is GONE.
    if (model.getAttributes().getIban() == null || model.getAttributes().getIban().isEmpty()) {
      binding.valueText.setText(R.string.error);
      binding.valueText.setVisibility(View.GONE);
    } else {
      binding.valueText.setText(model.getAttributes().getIban());
      binding.valueText.setVisibility(View.VISIBLE);
    }
    // Each bind replaces the previous click listener, so a recycled row reports only the model it
    // was bound to last.
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectListener.onBeneficiarySelected(model);
      }
    });
  }
}
