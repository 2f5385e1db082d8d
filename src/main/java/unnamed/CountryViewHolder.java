/*
 * Row view for one country in the geoblocking list. It shows the locale name and an icon that is
 * visible for unblocked countries and invisible for blocked ones. When created as selectable,
 * tapping the row flips the Country's blocked flag in place, updates the icon and passes the new
 * value to the CountryBlockListener.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.card.Country;

public class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final SeparatorRowBinding binding;
    private CountryBlockListener listener;
    /**
     * Fixed at creation; when false, bind attaches no click handler, so the row only displays the
     * country.
     */
    private boolean selectable;

    public interface CountryBlockListener{
        void onBlockChanged(boolean isBlocked);
    }

    private CountryViewHolder(SeparatorRowBinding binding, boolean selectable, CountryBlockListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.selectable = selectable;
        this.listener = listener;
    }

    public static CountryViewHolder create(LayoutInflater inflater, ViewGroup parent,
                                           boolean selectable, CountryBlockListener listener) {
        SeparatorRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_row_geoblocking_country, parent, false);
        return new CountryViewHolder(binding, selectable, listener);
    }

    public void bind(Country country) {
        if (selectable) {
            // The tag carries the most recently bound country, so onClick acts on the country the
            // row currently shows.
            binding.headerLayout.setTag(country);
            binding.headerLayout.setOnClickListener(this);
        }
        binding.titleText.setText(country.getLocaleName());
        // A null blocked flag counts as not blocked.
        if(country.isBlocked() != null && country.isBlocked()) {
            binding.iconImage.setVisibility(View.INVISIBLE);
        } else {
            binding.iconImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks on header_layout are handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.header_layout:
                Country country = (Country) v.getTag();
                // Flips the model first, then tells the listener the new value, then sets the icon
                // to match; the listener must be non-null for selectable rows.
                if (country.isBlocked() != null && country.isBlocked()) {
                    country.setBlocked(false);
                    listener.onBlockChanged(false);
                    binding.iconImage.setVisibility(View.VISIBLE);
                } else {
                    country.setBlocked(true);
                    listener.onBlockChanged(true);
                    binding.iconImage.setVisibility(View.INVISIBLE);
                }
        }
    }
}
