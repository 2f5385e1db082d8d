/*
 * Binds a form layout with an included label, a custom edit text, a text view, a divider and a
 * submit button, and fills the edit text from a view model's phone number. setViewModel and the
 * observers on the view model and on the label binding set bits in dirtyFlags. executeBindings
 * takes and clears those bits, reads the phone number only when a bit in 0xe is set, writes it to
 * the input field, and then runs the label binding. Because the constructor calls invalidateAll,
 * the first pass writes the field even before any view model is set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

public class EditTextBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 2 holds the included label, which sits directly inside the root at slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {NativeBridge.lookup( 3877)},
            new int[] {2},
            new int[] {R.layout.label_binding});
        // Slots 3 to 5 are found by id; slot 1, the input field, is found by its binding tag
        // instead, which is why the constructor clears that tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvenia.selravio.R.id.phone_label, 3);
        sViewsWithIds.put(com.talvenia.selravio.R.id.divider, 4);
        sViewsWithIds.put(com.talvenia.selravio.R.id.submit_button, 5);
    }
    // views
    public final android.widget.Button submitButton;
    public final android.widget.TextView messageView;
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View divider;
    public final EditTextO2 inputField;
    public final LabelBinding titleBinding;
    // variables
    private ForgotPasswordViewModel viewModel;
    // status bit flags
    private long dirtyFlags = -1;

    public EditTextBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // There are two observed local fields: 0 for the label binding and 1 for the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[5];
        this.messageView = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.inputField = (EditTextO2) bindings[1];
        // The input field's tag only served to locate it during mapping, so it is cleared once the
        // field is stored.
        this.inputField.setTag(null);
        this.titleBinding = (LabelBinding) bindings[2];
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    public static EditTextBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!NativeBridge.lookup( 3878).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookup( 3879) + view.getTag());
        }
        return new EditTextBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks the whole layout; 0x1 is a label change, 0x2 a replaced or wholly
                // changed view model, and 0x4 a phone number change.
                dirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is routed to setViewModel; any other id returns false and changes
        // nothing.
        if (19 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ForgotPasswordViewModel ViewModel) {
        // Registering under local field 1 moves the observer from any earlier view model to this
        // one, so onViewModelChange only hears the current one.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding are notified of property 19 before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBindingChange((LabelBinding) object, fieldId);
            case 1 :
                return onViewModelChange((ForgotPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBindingChange(LabelBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(ForgotPasswordViewModel ViewModel, int fieldId) {
        // Field 0 means the whole object changed and sets the same bit as replacing it; field 16
        // sets the phone number bit; other fields are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumber = null;
        ForgotPasswordViewModel viewModel = this.viewModel;

        // Mask 0xe covers 0x2, 0x4 and 0x8 but not 0x1. So flags of 0x1 (label only) leave the
        // input text alone, while flags of 0x4 re-read getPhoneNumber.
        if ((dirtyFlags & 0xeL) != 0) {



                // With no view model, viewModelPhoneNumber stays null and setText is called with
                // null.
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.inputField.setText(viewModelPhoneNumber);
        }
        // The label binding's pass runs whatever this binding's own flags were.
        executeBindingsOn(titleBinding);
    }
}
