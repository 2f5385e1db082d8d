/*
 * Wraps an inflated ProgressBinding in a RecyclerView holder; create() is the only way to build
 * one, and initViews does nothing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EmptyStateViewHolder extends RecyclerView.ViewHolder {
    private static ProgressBinding binding;

    private EmptyStateViewHolder(ProgressBinding binding) {
        super(binding.getRoot());
        this.initViews();
    }

    public static EmptyStateViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches each holder's view itself.
        binding = ProgressBinding.inflate(inflater, parent, false);
        return new EmptyStateViewHolder(binding);
    }

    private void initViews() {

    }

    public View getItemView() {
        return itemView;
    }
}
