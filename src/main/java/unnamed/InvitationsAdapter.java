/*
 * Feeds a two-section RecyclerView of invitations from a list of DataSectioned groups, built on
 * SectionedAdapter. onBindViewHolder turns a flat adapter position into a section and an index
 * within it, using getFirstSectionSize, sectionOf and toDataPosition. It then binds either an
 * invitation row or a section header title. The showActions flag goes to every invitation row it
 * binds.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.DataSectioned;
import com.talvenia.selravio.data.models.invitefriend.Invitation;

import java.util.List;

public class InvitationsAdapter extends SectionedAdapter<DataSectioned<Invitation>, SectionHeaderViewHolder, InvitationViewHolder, RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    private List<DataSectioned> sections;
    ContactManager imageCache;

    private boolean showActions = true;

    public InvitationsAdapter() {

    }

    public InvitationsAdapter(Context context, List<DataSectioned> sections, View.OnClickListener clickListener) {
        this.sections = sections;
        this.inflater = LayoutInflater.from(context);
        this.imageCache = new ContactManager();
        this.clickListener = clickListener;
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
     * Only two sections are told apart: any position at or beyond the first section's row count
     * counts as section 1.
     */
    public int sectionOf(int position, int firstSectionSize) {
        return position >= firstSectionSize ? 1 : 0;
    }

    @Override
    public int getItemViewTypeFor(int position, int section, int viewType) {
        // Position 1 always gets view type 0; other positions use the base class's type.
        return position == 1 ? 0 : super.getItemViewTypeFor(position, section, viewType);
    }

    public void setSections(List<DataSectioned> sections) {
        // No notify call follows, so the caller must refresh the list after replacing the data.
        this.sections = sections;
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public int toDataPosition(int position, int section, int firstSectionSize) {
        // Worked case: a first section with 3 invitations gives firstSectionSize 4. Positions 0
        // and 4 map to 0, positions 1 to 3 map to 0 to 2, and position 5 maps to 5 - 5 = 0 in
        // section 1.
        if (position < 1 || position == firstSectionSize) {
            return 0;
        } else {
            return section == 0 ? position - 1 : position - (firstSectionSize + 1);
        }
    }

    public int getFirstSectionSize(List<DataSectioned> sections) {
        int firstSectionSize = sections.get(0).getAllDataInSection().size();
        // One extra row is counted only when the first section has data; an empty first section
        // yields 0.
        return firstSectionSize > 0 ? firstSectionSize + 1 : firstSectionSize;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final int firstSectionSize = getFirstSectionSize(sections);
        final int section = sectionOf(position, firstSectionSize);
        if (viewHolder instanceof InvitationViewHolder) {
            InvitationViewHolder sectionedViewHolder = (InvitationViewHolder) viewHolder;
            int dataPosition = toDataPosition(position, section, firstSectionSize);
            // An out-of-range index leaves the holder unbound instead of throwing.
            if (dataPosition > -1 && dataPosition < sections.get(section).getAllDataInSection().size()) {
                sectionedViewHolder.bind(((Invitation) sections.get(section).getAllDataInSection().get(dataPosition)), showActions);
            }
        } else {
            SectionHeaderViewHolder sectionedViewHolder = (SectionHeaderViewHolder) viewHolder;
            sectionedViewHolder.setTitle(sections.get(section).getHeaderTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            // header row
            case -2:
                viewHolder = SectionHeaderViewHolder.create(inflater, parent);
                break;
            default:
                viewHolder = InvitationViewHolder.create(inflater, parent, imageCache, clickListener);
                break;
        }
        return viewHolder;
    }
}
