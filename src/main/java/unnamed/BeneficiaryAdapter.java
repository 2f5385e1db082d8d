/*
 * Adapts a paged list of address-book beneficiaries for a ListView, grouping them under
 * initial-letter section headers. regroup runs on construction and before each
 * notifyDataSetChanged: it drops entries of one looked-up type, then rebuilds the list with a
 * synthetic header item wherever the uppercase first letter of the name changes. getView picks one
 * of three row kinds (a trailing loading row while more pages may exist, a section row, or a
 * beneficiary row) and asks the OnLoadMoreListener for another page when the second-to-last entry
 * is drawn. appendBeneficiaries adds a page and ends paging once a page has fewer than 50 items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvenia.selravio.data.models.beneficiary.AddressBookBeneficiary;
import com.talvenia.selravio.data.models.beneficiary.AddressBookBeneficiaryAttributes;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class BeneficiaryAdapter extends BaseAdapter {

  /**
   * After regroup this holds the grouped list, headers included, and every position in getView and
   * getBeneficiary indexes it.
   */
  protected List<AddressBookBeneficiary> beneficiaries;

  /**
   * Stays true until a page shorter than 50 arrives. While it is true, getCount adds one loading
   * row after a non-empty list.
   */
  private boolean hasMore = true;

  private final LayoutInflater inflater;

  private final OnLoadMoreListener loadMoreListener;

  private final ContactsPickerFragment.BeneficiarySelectListener selectListener;

  public BeneficiaryAdapter(Context context, List<AddressBookBeneficiary> beneficiaries,
                            ContactsPickerFragment.BeneficiarySelectListener selectListener, OnLoadMoreListener loadMoreListener) {
    this.beneficiaries = beneficiaries;
    this.inflater = LayoutInflater.from(context);
    this.loadMoreListener = loadMoreListener;
    this.selectListener = selectListener;
    updateSections();
  }

  /**
   * Always inflates a fresh empty-state holder; convertView is not reused for the loading row.
   */
  private View createLoadingView(View convertView, ViewGroup parent) {
    View view;
    EmptyStateViewHolder emptyStateViewHolder = EmptyStateViewHolder.create(inflater, parent);
    view = emptyStateViewHolder.getItemView();
    view.setTag(emptyStateViewHolder);
    return view;
  }

  private View createItemView(View convertView, ViewGroup parent, AddressBookBeneficiary item) {
    View view;
    BeneficiaryViewHolder viewHolder = getItemViewHolder(convertView, parent);
    viewHolder.bind(item, selectListener);
    view = viewHolder.getRootView();
    view.setTag(viewHolder);
    return view;
  }

  private BeneficiaryViewHolder createViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
    return BeneficiaryViewHolder.create(inflater, parent);
  }

  /**
   * Returns the first character uppercased with LocaleFormatter.locale, or null for a null
   * beneficiary, attributes or name, or an empty name. Example: the name "anna" gives "A".
   */
  private String getInitial(AddressBookBeneficiary beneficiary) {
    String initial = null;
    if (beneficiary != null && beneficiary.getAttributes() != null
        && beneficiary.getAttributes().getName() != null
        && beneficiary.getAttributes().getName().length() > 0) {
      initial = beneficiary.getAttributes().getName().substring(0, 1).toUpperCase(LocaleFormatter.locale);
    }
    return initial;
  }

  private void updateSections() {
    regroup();
  }

  private View createSectionView(View convertView, ViewGroup parent, AddressBookBeneficiary section) {
    View view;
    SectionViewHolder viewHolder = getSectionViewHolder(convertView, parent);
    viewHolder.setTitle(section.getAttributes().getName());
    view = viewHolder.getRootView();
    view.setTag(viewHolder);
    return view;
  }

  private SectionViewHolder getSectionViewHolder(View convertView, ViewGroup parent) {
    // Reuses convertView only when its tag is a SectionViewHolder, because ListView can hand back
    // a row of another kind; otherwise a new holder is inflated.
    return convertView != null && convertView.getTag() instanceof SectionViewHolder
        ? (SectionViewHolder) convertView.getTag()
        : SectionViewHolder.create(inflater, parent);
  }

  /**
   * The header is a synthetic beneficiary whose type is a looked-up marker and whose name is only
   * the initial, which createSectionView then shows as the title.
   */
  private AddressBookBeneficiary createSectionHeader(AddressBookBeneficiary beneficiary) {
    // Null for a missing or empty name; regroup does not add a header for such items.
    AddressBookBeneficiary section = null;
    if (beneficiary != null && beneficiary.getAttributes() != null
        && beneficiary.getAttributes().getName() != null
        && beneficiary.getAttributes().getName().length() > 0) {
      section = new AddressBookBeneficiary();
      AddressBookBeneficiaryAttributes attributes = new AddressBookBeneficiaryAttributes();
      section.setType(NativeBridge.lookup(14240));
      attributes.setName(getInitial(beneficiary));
      section.setAttributes(attributes);
    }
    return section;
  }

  private List<AddressBookBeneficiary> excludeSpecialEntries(List<AddressBookBeneficiary> initialList) {
    List<AddressBookBeneficiary> finalList = new ArrayList<>();
    // Keeps the original order and drops entries whose type matches a looked-up value, ignoring
    // case. Every item must have a non-null type, or getType().equalsIgnoreCase throws.
    for (int i = 0; i < initialList.size(); i++) {
      final AddressBookBeneficiary item = initialList.get(i);
      if (item.getType().equalsIgnoreCase(NativeBridge.lookup(14241))) {
        continue;
      }
      finalList.add(item); //Add and exclude
    }
    return finalList;
  }

  private void regroup() {
    // An empty list is left as is, with no filtering or headers.
    if (beneficiaries.isEmpty()) {
      return;
    }
    beneficiaries = excludeSpecialEntries(beneficiaries);
    List<AddressBookBeneficiary> all = new ArrayList<>();
    // Starts from a looked-up initial, so the first named item whose initial differs, ignoring
    // case, opens the first section. Example: Anna, Alex, Bob becomes [A, Anna, Alex, B, Bob].
    String currentInitial = NativeBridge.lookup(14242);
    String tempInitial;
    for (int i = 0; i < beneficiaries.size(); i++) {
      final AddressBookBeneficiary item = beneficiaries.get(i);
      tempInitial = getInitial(item);
      // A nameless item has a null initial, so it gets no header and keeps the current initial.
      if (tempInitial != null && !currentInitial.equalsIgnoreCase(tempInitial)) {
        all.add(createSectionHeader(beneficiaries.get(i)));//Add the initial as section
        currentInitial = tempInitial; //set next initial
      }
      all.add(item); //Add the item
    }
    // The field is replaced with a new list, so a list passed in by the caller is no longer the
    // one the adapter reads.
    beneficiaries = all;
  }

  private void loadMoreIfNeeded(int position) {
    // Fires only when position is exactly size minus 2. Example: with 50 entries, drawing position
    // 48 calls onLoadMore. Once hasMore is false after a short page, it stops firing.
    if (hasMore && position + 2 == beneficiaries.size()
        && null != loadMoreListener) {
      loadMoreListener.onLoadMore();
    }
  }

  private BeneficiaryViewHolder getItemViewHolder(View convertView, ViewGroup parent) {
    return convertView != null && convertView.getTag() instanceof BeneficiaryViewHolder
        ? (BeneficiaryViewHolder) convertView.getTag()
        : createViewHolder(inflater, parent);
  }

  public AddressBookBeneficiary getBeneficiary(int position) {
    return beneficiaries.get(position);
  }

  public void appendBeneficiaries(List<AddressBookBeneficiary> items) {
    // Example: a page of 30 sets hasMore to false. A page of exactly 50 keeps it true, so only a
    // later shorter or empty page ends paging.
    if (items.size() < 50) {
      hasMore = false; //Less than a full page means there are no more items
    }
    beneficiaries.addAll(items);
  }

  @Override
  public int getCount() {
    // Adds one slot for the loading row only while more pages may exist and at least one entry is
    // present; an empty list reports 0.
    return hasMore && beneficiaries.size() > 0 ?
        beneficiaries.size() + 1 : beneficiaries.size();
  }

  /**
   * Defined for generic compatibility.
   * Always prefer using getBeneficiary
   * method in order to avoid type casting.
   */

  @Override
  public Object getItem(int position) {
    return getBeneficiary(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is just the position, so ids change whenever regroup inserts or removes headers.
    return position;
  }

  // define how the view acts depending on it's type
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View itemView = null;
    int type = -3;
    AddressBookBeneficiary beneficiary = null;
    // Position equal to the list size can only be the extra loading slot that getCount adds. The
    // default type of -3 covers it.
    if (hasMore && position == beneficiaries.size()) {
      type = -3;
    } else {
      beneficiary = getBeneficiary(position);
      // A header is recognised by a resource type matching a looked-up value, ignoring case; any
      // other item becomes a beneficiary row.
      if (beneficiary.getResourceType().equalsIgnoreCase(NativeBridge.lookup(14243))) {
        type = -2;
      } else {
        type = -1;
      }
      // The load-more check runs only for real entries, never for the loading row.
      loadMoreIfNeeded(position);
    }
    switch (type) {
      case -3:
        itemView = createLoadingView(convertView, parent);
        break;

      case -2:
        itemView = createSectionView(convertView, parent, beneficiary);
        break;

      case -1:
        itemView = createItemView(convertView, parent, beneficiary);
        break;
    }
    return itemView;
  }

  @Override
  public void notifyDataSetChanged() {
    // Regroups before notifying, so appended pages are filtered and sectioned before the ListView
    // reads getCount and getView again.
    regroup();
    super.notifyDataSetChanged();
  }

}
