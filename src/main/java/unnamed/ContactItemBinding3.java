/*
 * Wraps a list-row layout of eight views (a LinearLayout root, a RelativeLayout, a rounded avatar
 * image and five TextViews) as public fields for callers to fill. The static id map tells
 * mapBindings which slot each child lands in. The constructor casts each slot to its field and
 * schedules a first rebind, and bind guards construction with a tag check. With no variables or
 * observed fields, the dirty-flag methods only track that rebind.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.customviews.ContactsRoundedImageView;

import app.strings.NativeBridge;

public class ContactItemBinding3 extends ViewDataBinding {
  
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Each id maps to a slot from 1 to 7; slot 0 is the root, so the array below needs 8
        // entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_layout_4, 1);
        viewIdMap.put(R.id.avatar_image_2, 2);
        viewIdMap.put(R.id.name_text_2, 3);
        viewIdMap.put(R.id.status_text_2, 4);
        viewIdMap.put(R.id.subtitle_text_3, 5);
        viewIdMap.put(R.id.time_text, 6);
        viewIdMap.put(R.id.amount_text_2, 7);
    }
    // views
    public final ContactsRoundedImageView avatarImage;
    public final RelativeLayout contentLayout;
    public final LinearLayout containerLayout;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView statusText;

    private long dirtyFlags = -1L;

    public ContactItemBinding3(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Example: the child with id status_text_2 is put at index 4 by the map and cast to
        // statusText below; a child that is not found leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.avatarImage = (ContactsRoundedImageView) bindings[2];
        this.contentLayout = (RelativeLayout) bindings[1];
        this.containerLayout = (LinearLayout) bindings[0];
        // Only the root's plain tag is cleared; the children were found through viewIdMap instead.
        this.containerLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.subtitleText = (TextView) bindings[5];
        this.timeText = (TextView) bindings[6];
        this.amountText = (TextView) bindings[7];
        this.statusText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no change is ever reported as handled.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag this class uses; executeBindings clears it.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; the class declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static ContactItemBinding3 bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag equals the expected string; a null tag fails as well.
        if (!NativeBridge.getString(11011).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11012) + view.getTag());
        }
        return new ContactItemBinding3(bindingComponent, view);
    }
}
