/*
 * Binds a contact to a form. setContact, or setVariable with id 3, stores the contact and sets
 * dirty bit 2. executeBindings then writes the contact's name, and its phone formatted through
 * TextFormatUtils, into the two input fields. The included toolbar header is a contained binding
 * observed as local field 0: its changes set bit 1, which leaves the inputs alone, and it is
 * re-executed on every pass. invalidateAll sets bit 4 and invalidates the header too. Dirty flags
 * are read and cleared under the instance lock, so a setter on another thread does not lose a bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.views.customviews.edittext.EditTextPhoneNumber;
import com.talvenia.selravio.views.customviews.edittext.EditTextUserName;

import app.strings.NativeBridge;

/**
 * Contact form binding: the contact's name and formatted phone are written into the two edit text
 * fields.
 */
public class ActivitySendBonusDetailsBinding extends ViewDataBinding {
    /**
     * Include table: the root (slot 0) holds the toolbar_container layout in slot 3, under the tag
     * string NativeBridge returns for id 5331.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout container;
    public final ToolbarContainerBinding header;
    /**
     * Bits: 1 is a header change, 2 a contact change, 4 a full invalidation. The starting -1 marks
     * everything dirty until invalidateAll replaces it with 4.
     */
    private long mDirtyFlags;
    private ContactsModel mContact;
    public final EditTextPhoneNumber phoneInput;
    private final RelativeLayout rootLayout;
    public final Button submitButton;
    public final EditTextUserName userNameInput;

    static {
        // Six slots: root 0, username 1, phone 2, header 3, container 4, submit button 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{NativeBridge.getString(5331)}, new int[]{3}, new int[]{unnamed.R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // The container slot is keyed by a support library resource id rather than an app id.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(unnamed.R.id.send_bonus_submit_button, 5);
    }

    public ActivitySendBonusDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Only the header is observed. The contact is a plain variable and is tracked by bit 2
        // through setContact.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The slot count 6 must equal the size given to IncludedLayouts. Each index cast below
        // matches the tables in the static block, and a view of the wrong type in a slot fails its
        // cast.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.header = (ToolbarContainerBinding) bindings[3];
        setContainedBinding(this.header);
        this.submitButton = (Button) bindings[5];
        this.container = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameInput = (EditTextUserName) bindings[1];
        // These inputs have binding tags in the layout, so the tags are cleared once they have
        // been mapped.
        this.userNameInput.setTag(null);
        this.phoneInput = (EditTextPhoneNumber) bindings[2];
        this.phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a view whose tag equals the NativeBridge string 5332. Any other tag, null
     * included, throws with the tag appended to the message.
     */
    public static ActivitySendBonusDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (NativeBridge.getString(5332).equals(view.getTag())) {
            return new ActivitySendBonusDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.getString(5333) + view.getTag());
    }

    /**
     * Field id 0 means the whole header binding changed: this sets bit 1 and returns true, so a
     * rebind follows. Other field ids return false.
     */
    private boolean onHeaderChanged(ToolbarContainerBinding HeaderChanged, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setContact(ContactsModel Contact) {
        this.mContact = Contact;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Property id 3 is the same id that setVariable accepts for the contact.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setter that runs after this point sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContactsModel Contact = this.mContact;
        String UserName = null;
        String Phone = null;
        // contact changed or everything invalidated
        if ((6 & dirtyFlags) != 0) {
            // A null contact leaves both values null, so the fields are cleared.
            if (Contact != null) {
                UserName = Contact.getName();
                Phone = Contact.getTelephone();
            }
            // Formatting runs even when the phone is null, so formatPhone receives null for a
            // missing contact.
            Phone = TextFormatUtils.formatPhone(Phone);
        }
        // Example: after only setContact, dirtyFlags is 2 and 2 & 6 = 2, so both fields are
        // written. After only a header change it is 1 and 1 & 6 = 0, so the fields keep their
        // text.
        if ((dirtyFlags & 6) != 0) {
            this.userNameInput.setText(UserName);
            this.phoneInput.setText(Phone);
        }
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first under the lock; the header's pending state is asked outside
        // it.
        if (!this.header.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means full invalidation; it covers the contact block through the mask 6.
            this.mDirtyFlags = 4;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // The cast throws ClassCastException for a value that is not a ContactsModel. Null
            // passes the cast and clears both fields on the next pass.
            setContact((ContactsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
