/*
 * Holder for a section header row. create inflates the list_row layout, and setTitle writes the
 * header text, which BeneficiaryAdapter sets to a name's initial.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SectionViewHolder extends RecyclerView.ViewHolder {

  private final ListRowBinding binding;

  /**
   * Private, so instances come only from create.
   */
  private SectionViewHolder(ListRowBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public static SectionViewHolder create(final LayoutInflater inflater, final ViewGroup parent) {
    ListRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_row, parent, false);
    return new SectionViewHolder(binding);
  }

  public View getRootView() {
    return binding.getRoot();
  }

  public void setTitle(String title) {
    binding.labelText.setText(title);
  }

}
