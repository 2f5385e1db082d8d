/*
 * Holds a section header row of the invitations list. The root view is disabled as soon as the
 * holder is built, and setTitle is the only method that changes its text.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    private final HeaderSectionListRowBinding binding;

    private SectionHeaderViewHolder(HeaderSectionListRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        disableClicks();
    }

    public static SectionHeaderViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        HeaderSectionListRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.header_section_list_row, parent, false);
        return new SectionHeaderViewHolder(binding);
    }

    private void disableClicks() {
        // Called once, from the constructor, so every header holder starts with a disabled root.
        binding.getRoot().setEnabled(false);
    }

    public void setTitle(String title) {
        binding.textView.setText(title);
    }
}
