package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of a contact row: avatar, title and subtitle in a clickable content layout. Layouts
 * list_row_p2p_contact, and contact_user_item (the mapper's list_row_invitation_contact) with the same views.
 */
public class ContactItemBinding2 extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings is handed null for them.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is that view's slot in the bindings array. Slot 0 is the root, so the ids
        // take 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }

    private final android.widget.RelativeLayout mboundView0;
    public final com.talvenia.selravio.views.customviews.ContactsRoundedImageView avatarView;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    /**
     * Starts with every bit set. The constructor's invalidateAll at once narrows it to the single
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ContactItemBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids above. A new view needs both a larger count and
        // its own sViewsWithIds entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then ties this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.avatarView = (com.talvenia.selravio.views.customviews.ContactsRoundedImageView) bindings[1];
        this.contentLayout = (android.widget.RelativeLayout) bindings[2];
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.titleText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nothing is bound, so one dirty bit is enough. executeBindings only clears it again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Always inflates list_row_p2p_contact. The invitation layout reaches this class only through
     * bind.
     */
    public static ContactItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_row_p2p_contact, root, attachToRoot);
    }

    public static ContactItemBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // Both tags are accepted because the two layouts put the same views in the same slots. Any
        // other tag throws.
        if (!"layout/list_row_p2p_contact_0".equals(view.getTag()) && !"layout/list_row_invitation_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactItemBinding2(bindingComponent, view);
    }
}
