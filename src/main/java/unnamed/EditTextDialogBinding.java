/*
 * Binds a dialog layout with a title, a subtitle, an input box, a message and two buttons, and
 * pushes one value from a SecurityQuestionPresenter into a text view. Setting the presenter
 * through setViewModel or setVariable(19, ...) raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll raises bit 0x2. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it reads getAnswer from the presenter and writes it to titleText.
 */
package unnamed;

import android.view.View;

import com.talvenia.selravio.R;

import app.strings.NativeBridge;

public class EditTextDialogBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title_subtitle, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.textbox_template_label, 4);
        sViewsWithIds.put(R.id.textbox_template_input, 5);
        sViewsWithIds.put(R.id.textbox_template_message, 6);
        sViewsWithIds.put(R.id.dialog_buttons, 7);
    }
    // views
    public final android.widget.Button positiveButton;
    public final android.widget.Button negativeButton;
    public final com.talvenia.selravio.views.customviews.edittext.EditTextO2 editText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.widget.TextView subtitleText;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView footerText;
    // variables
    private SecurityQuestionPresenter viewModel;
    private long mDirtyFlags = -1;

    public EditTextDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are eight slots. Slot 0 is the root and slots 2 to 7 come from the id table above.
        // Slot 1 is not in that table, so it is found by its layout tag, which is why titleText
        // and the root have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout has at that slot; a mismatch fails with
        // ClassCastException while the binding is built.
        this.positiveButton = (android.widget.Button) bindings[6];
        this.negativeButton = (android.widget.Button) bindings[7];
        this.editText = (com.talvenia.selravio.views.customviews.edittext.EditTextO2) bindings[4];
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[5];
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static EditTextDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // the view's tag must match this layout
        if (!NativeBridge.getString(8262).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8263) + view.getTag());
        }
        return new EditTextDialogBinding(bindingComponent, view);
    }

    public void setViewModel(SecurityQuestionPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 19, that setVariable accepts for this presenter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no presenter is set, and in that case null is passed to setText.
        java.lang.String viewModelAnswer = null;
        SecurityQuestionPresenter viewModel = this.viewModel;

        // 0x3 covers both the presenter bit and the invalidateAll bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the title is written once even
        // before a presenter is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.answer
                viewModelAnswer = viewModel.getAnswer();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAnswer);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 19 is ignored and reported back as false.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((SecurityQuestionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
