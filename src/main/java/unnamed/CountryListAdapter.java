/*
 * Feeds a sectioned RecyclerView of countries, with header rows and country rows, and filters the
 * first section by name prefix. The constructor keeps section 0's list as allCountries. Each
 * search runs over that list and writes its matches back into section 0. onBindViewHolder maps
 * each adapter position to a section and an index through countItems, getItemType and
 * getDataPosition. Country rows report block toggles through the listener passed in.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.talvenia.selravio.data.entities.card.Country;
import com.talvenia.selravio.data.models.DataSectioned;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class CountryListAdapter extends SectionedAdapter<DataSectioned<Country>, HeaderViewHolder, CountryViewHolder, RecyclerView.ViewHolder> implements Filterable {

    private List<DataSectioned> sections;
    private LayoutInflater inflater;
    private boolean selectable;
    /**
     * Captured once from section 0; filterCountries reads only this list, so each search starts
     * from the same source whatever earlier results were.
     */
    private final List<Country> allCountries;
    private CountryViewHolder.CountryBlockListener blockListener;
    /**
     * Header title visibility: VISIBLE when the full list is restored, GONE while a filter result
     * is shown.
     */
    private int visibility = View.VISIBLE;
    private String searchQuery;
    /**
     * Null until publishResults first runs, so getFilteredCount throws before any filtering.
     */
    private List<Country> filteredCountries;

    public CountryListAdapter(Context context, List<DataSectioned> sections, boolean selectable, CountryViewHolder.CountryBlockListener blockListener) {
        this.sections = sections;
        this.inflater = LayoutInflater.from(context);
        this.selectable = selectable;
        // Requires at least one section.
        this.allCountries = this.sections.get(0).getAllDataInSection();
        this.blockListener = blockListener;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        return sections.get(section).getAllDataInSection().size();
    }

    /**
     * Positions before the boundary belong to section 0 and the rest to section 1. Example: with
     * boundary 4, positions 0-3 are in section 0 and 4 onward in section 1.
     */
    public int getItemType(int position, int changeToSecondSectionItem) {
        return position < changeToSecondSectionItem ? 0 : 1;
    }

    @Override
    public int getItemViewTypeFor(int section, int position, int viewType) {
        // Items in section 1 always get view type 0; other sections use the base class's type.
        return section == 1 ? 0 : super.getItemViewTypeFor(section, position, viewType);
    }

    /**
     * Counts only section 0: its rows plus one for its header, or 0 when the section is empty.
     * Example: three countries give 4.
     */
    public int countItems(List<DataSectioned> sections) {
        int count = sections.get(0).getAllDataInSection().size();
        if(count > 0)
            count++;
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // -2 is the header type; any other type builds a country row.
            case -2:
                return HeaderViewHolder.create(inflater, parent);
            default:
                return CountryViewHolder.create(inflater, parent, selectable , blockListener);
        }
    }

    /**
     * Case-insensitive prefix match on each locale name, keeping list order. Example: term "ge"
     * keeps a name starting with "Ge" but not one that only contains "ge". A null or empty
     * allCountries returns an empty list without reading term.
     */
    public List<Country> filterCountries(CharSequence term) {
        List<Country> matches;
        if (allCountries == null || allCountries.isEmpty()) {
            matches = new ArrayList<>();
        } else {
            matches = new ArrayList<>(allCountries.size());
            String lowerQuery = term.toString().toLowerCase();
            for (int i = 0; i < allCountries.size(); i++) {
                Country country = allCountries.get(i);
                String cleanCountryName = country.getLocaleName().toLowerCase();
                if (cleanCountryName.startsWith(lowerQuery)) {
                    matches.add(country);
                }
            }
        }
        return matches;
    }

    public void setAllBlocked(boolean isBlocked) {
        for (Country country : allCountries) {
            country.setBlocked(!isBlocked);
        }
        // Redraws all rows so every icon follows the changed flags.
        notifyDataSetChanged();
    }

    public int getFilteredCount() {
        return filteredCountries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The section boundary is section 0's row count plus its header.
        int countItemsInSectionList = countItems(sections);
        int sectionIndex = getItemType(position,countItemsInSectionList);
        // Selectable items
        if (holder instanceof CountryViewHolder) {
            // Example with three countries, so the boundary is 4: position 2 in section 0 maps to
            // index 1, and position 6 in section 1 maps to 6 - (4 + 1) = 1.
            int dataPosition = getDataPosition(position,sectionIndex,countItemsInSectionList);
            // Sanity check
            if (dataPosition>-1 && dataPosition < sections.get(sectionIndex).getAllDataInSection().size()) {

                CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
                Country country = (Country) sections.get(sectionIndex).getAllDataInSection().get(dataPosition);
                countryViewHolder.bind(country);
            }
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // A header row takes the title of the section its position falls in.
            String title = sections.get(sectionIndex).getHeaderTitle();
            headerViewHolder.bindHeader(title, visibility);
        }
    }

    public int getDataPosition(int position, int sectionIndex, int countItemsInSectionOne) {
        int dataPosition ;
        // Position 0, negative positions and the boundary position itself all map to index 0.
        if (position <1 || position ==countItemsInSectionOne) {
            dataPosition = 0;
        } else {
            if (sectionIndex == 0) {
                dataPosition = position - 1;
            } else {
                dataPosition = position - (countItemsInSectionOne + 1);
            }
        }
        return dataPosition;
    }

    public DataSectioned getSectionPosition(int position) {
        return sections.get(position);
    }

    /**
     * Each call builds a new Filter; android.widget.Filter runs performFiltering on a worker
     * thread and publishResults on the main thread.
     */
    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence term) {
                searchQuery = term.toString();
                List<Country> currentCountries = filterCountries(term);
                FilterResults filterResults = new FilterResults();
                filterResults.values = currentCountries;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // String.equals only matches a String argument, so the restore case needs a String
                // equal to this value; it brings back the full list and shows header titles.
                if(NativeBridge.getString(13624).equals(charSequence)) {
                    filteredCountries = allCountries;
                    visibility = View.VISIBLE;
                } else if (filterResults.values != null) {
                    filteredCountries = (List<Country>) filterResults.values;
                    visibility = View.GONE;
                } else {
                    filteredCountries = new ArrayList<>();
                    visibility = View.GONE;
                }
                // Writes the chosen list into section 0, which countItems and onBindViewHolder
                // read on the next layout.
                sections.get(0).setAllDataInSection(filteredCountries);
                notifyDataSetChanged();
            }
        };
    }

}
