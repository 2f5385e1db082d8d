/*
 * Binds a contact form layout: a RelativeLayout root with an included toolbar container, a form
 * container, two input fields, an error text and a submit button. The constructor resolves the
 * seven array slots through mapBindings and the static tables, then invalidates all state. A
 * ContactsModel can be supplied through setContact or through setVariable with id 3.
 * executeBindings only forwards to the included binding, so setting the model changes no views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.customviews.edittext.EditTextValidated;

public class ContactFormBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final ToolbarContainerBinding includedBinding;
    public final RelativeLayout rootLayout;
    public final EditTextValidated nameInput;
    public final EditTextO2 emailInput;
    public final Button submitButton;
    public final TextView errorText;
    public final LinearLayout formContainer;
    private ContactsModel contact;
    /**
     * Bit 1 tracks changes from the included toolbar binding and bit 4 a full invalidation;
     * invalidateAll in the constructor overwrites the initial -1.
     */
    private long dirtyFlags = -1L;

    public ContactFormBinding(DataBindingComponent component_, View view) {
        super(component_, view, 1);
        // Index 0 is the root, index 1 the included toolbar, and indexes 2 to 6 come from
        // viewIdMap.
        final Object[] bindings = mapBindings(component_, view, 7, includedLayouts, viewIdMap);
        this.includedBinding = (ToolbarContainerBinding) bindings[1];
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.includedBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (EditTextValidated) bindings[3];
        this.emailInput = (EditTextO2) bindings[4];
        this.submitButton = (Button) bindings[6];
        this.errorText = (TextView) bindings[5];
        this.formContainer = (LinearLayout) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public static ContactFormBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal the expected layout string; a mismatch throws with the actual
        // tag appended to the message.
        if (!NativeBridge.lookupString(5060).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(5061) + view.getTag());
        }
        return new ContactFormBinding(bindingComponent, view);
    }

    private boolean onIncludedChanged(ToolbarContainerBinding includedBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0, a change of the whole included binding, sets a bit; other
                    // ids return false.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void setContact(ContactsModel contact) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.contact = contact;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 3 must carry a ContactsModel or the cast throws; unknown ids return
            // false.
            case 3:
                setContact((ContactsModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // The flags are swapped out under the lock; the local copy is not read afterwards.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is this binding's invalidate-all bit, and the next line invalidates the
            // included binding separately.
            this.dirtyFlags = 4;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Falls back to the child, so a pending toolbar update still counts as pending.
        return this.includedBinding.hasPendingBindings();
    }

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(7);
        includedLayouts = includedLayouts2;
        // Included layout resource and view ids mapped to their index in the bindings array
        includedLayouts2.setIncludes(0, new String[]{NativeBridge.lookupString(5059)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // With no R import, R resolves to this package's class; the literal ids below are looked
        // up the same way as the named ones.
        sparseIntArray.put(R.id.iban_transfer_footer, 2);
        sparseIntArray.put(2131755785, 3);
        sparseIntArray.put(2131755786, 4);
        sparseIntArray.put(2131755787, 5);
        sparseIntArray.put(2131755788, 6);
    }
}
