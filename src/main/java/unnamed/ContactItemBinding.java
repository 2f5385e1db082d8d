/*
 * Builds a view binding for a contact row. The constructor maps the inflated view tree into typed
 * view fields, fetches four more views by plain id lookup, and stores the binding on the root. The
 * static bind method checks the root's tag before building the binding. No data is bound, so
 * executeBindings only clears the dirty flags, and callers fill the exposed views themselves.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.customviews.ContactsRoundedImageView;

import app.strings.NativeBridge;

public class ContactItemBinding extends ViewDataBinding {
    /**
     * These four views are not in viewIdsMap, so the constructor finds them with findViewById.
     * That call returns null when the view tree has no view with the id, so callers must
     * null-check these fields.
     */
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView timeText;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Each value is a slot in the array that mapBindings returns, and slot 0 holds the root.
        // For example, name_text is stored in slot 2, which the constructor casts into nameText.
        viewIdsMap.put(R.id.empty_layout, 1);
        viewIdsMap.put(R.id.name_text, 2);
        viewIdsMap.put(R.id.avatar_image, 3);
        viewIdsMap.put(R.id.details_layout, 4);
        viewIdsMap.put(R.id.address_text, 5);
        viewIdsMap.put(R.id.email_text, 6);
        viewIdsMap.put(R.id.phone_text, 7);
        viewIdsMap.put(R.id.divider_5, 8);
    }

    public final ContactsRoundedImageView avatarImage;
    public final TextView addressText;
    public final RelativeLayout detailsLayout;
    public final View divider;
    public final TextView emailText;
    public final TextView nameText;
    public final TextView phoneText;
    public final RelativeLayout profileSelected;
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public ContactItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots hold the root at 0 and the eight mapped ids at 1 to 8. A slot whose id is not
        // found stays null, and the cast passes that null into the final field.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIdsMap);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once the root's tag is cleared, a later bind on the same view fails its tag check and
        // throws.
        this.rootLayout.setTag(null);
        this.avatarImage = (ContactsRoundedImageView) bindings[3];
        this.addressText = (TextView) bindings[5];
        this.detailsLayout = (RelativeLayout) bindings[4];
        this.divider = (View) bindings[8];
        this.emailText = (TextView) bindings[6];
        this.nameText = (TextView) bindings[2];
        this.phoneText = (TextView) bindings[7];
        this.profileSelected = (RelativeLayout) bindings[1];
        this.subtitleText = (android.widget.TextView) root.findViewById(R.id.subtitle_text);
        this.statusText = (android.widget.TextView) root.findViewById(R.id.status_text);
        this.amountText = (android.widget.TextView) root.findViewById(R.id.amount_text);
        this.timeText = (android.widget.TextView) root.findViewById(R.id.time_text);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
        // This binding keeps no variables: nothing is stored, and every id is reported as
        // accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so hasPendingBindings returns false
            // afterwards. No view is written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ContactItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The view's tag must equal a string fetched from NativeBridge by numeric key. A null or
        // different tag throws a RuntimeException built from a second looked-up string plus the
        // actual tag.
        if (!NativeBridge.lookupString(9240).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(9241) + view.getTag());
        }
        return new ContactItemBinding(bindingComponent, view);
    }
}
