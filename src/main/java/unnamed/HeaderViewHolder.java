/*
 * Section header row for the geoblocking country list; its root view is disabled when created, and
 * bindHeader sets the title text and its visibility.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private HeaderItemBinding binding;

    private HeaderViewHolder(HeaderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Runs in the constructor, so each header is disabled before it is first bound.
        disable();
    }

    public static HeaderViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        HeaderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.header_section_geoblocking_list_row, parent, false);
        return new HeaderViewHolder(binding);
    }

    private void disable() {
        binding.getRoot().setEnabled(false);
    }

    /**
     * visibility takes a View constant; the adapter passes VISIBLE or GONE depending on whether a
     * filter is applied.
     */
    public void bindHeader(String title, int visibility) {
        binding.titleText.setText(title);
        binding.titleText.setVisibility(visibility);
    }
}
