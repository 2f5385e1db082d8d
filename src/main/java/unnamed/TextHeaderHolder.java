/*
 * Section header holder for the SEPA transfers list. The inflated row is disabled when the holder
 * is built, and setLabel writes the text, making a hidden label visible again first.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TextHeaderHolder extends RecyclerView.ViewHolder {
    private final SimpleLabelBinding binding;
    private final boolean hideLabel;

    private TextHeaderHolder(SimpleLabelBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        hideLabel = false;
        disable();
    }

    public static TextHeaderHolder create(LayoutInflater inflater, ViewGroup container) {
        SimpleLabelBinding binding = DataBindingUtil.inflate(inflater, R.layout.sepa_transfers_header_section_list_row, container, false);
        return new TextHeaderHolder(binding);
    }

    private void disable() {
        binding.getRoot().setEnabled(false);
    }

    public void setLabel(String text) {
        // hideLabel is final and set to false in the constructor, so this branch is never taken
        // and a GONE label is always made visible again.
        if (hideLabel) {
            binding.labelText.setVisibility(View.GONE);
        } else if (binding.labelText.getVisibility() == View.GONE) {
            binding.labelText.setVisibility(View.VISIBLE);
        }
        binding.labelText.setText(text);
    }
}
