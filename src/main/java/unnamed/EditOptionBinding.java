/*
 * Binds a form layout to a RegistrationPhonePresenter; the layout holds an included toolbar, title
 * and label texts, two rows, three EditTextO2 inputs and a submit button. setViewModel stores the
 * presenter and registers it as observable local field 1, so its property changes reach
 * onFieldChange and set dirty bits. executeBindings reads those bits to decide whether to push the
 * presenter's phone number into thirdInput. It also decides whether to rewire the submit button
 * through a reusable ModelClickListener that forwards clicks to the presenter's onSubmitClicked.
 * Changes in the included toolbar are tracked as local field 0, and the toolbar is rebound last.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

public class EditOptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final ToolbarContainerBinding includedBinding;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    public final Button submitButton;
    public final TextView labelText;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final EditTextO2 firstInput;
    public final EditTextO2 secondInput;
    public final EditTextO2 thirdInput;
    private RegistrationPhonePresenter viewModel;
    private ModelClickListener clickListener;
    /**
     * Bits: 1 means the included toolbar changed, 2 the presenter was replaced or changed as a
     * whole, 4 presenter field 16 changed, and 8 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public EditOptionBinding(DataBindingComponent component_, View view) {
        // Two observable local fields: 0 is the included toolbar and 1 the presenter.
        super(component_, view, 2);
        final Object[] bindings = mapBindings(component_, view, 10, includedLayouts, viewIdMap);
        this.includedBinding = (ToolbarContainerBinding) bindings[3];
        setContainedBinding(this.includedBinding);
        this.titleText = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[2];
        // The views whose tags are cleared here are the two that executeBindings writes to,
        // besides the root.
        this.submitButton.setTag(null);
        this.labelText = (TextView) bindings[9];
        this.firstRow = (LinearLayout) bindings[4];
        this.secondRow = (LinearLayout) bindings[6];
        this.firstInput = (EditTextO2) bindings[8];
        this.secondInput = (EditTextO2) bindings[7];
        this.thirdInput = (EditTextO2) bindings[1];
        this.thirdInput.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static EditOptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal the expected layout string; a mismatch throws with the actual
        // tag in the message.
        if (!NativeBridge.lookupString(4937).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(4938) + view.getTag());
        }
        return new EditOptionBinding(bindingComponent, view);
    }

    private boolean onIncludedChanged(ToolbarContainerBinding includedBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(RegistrationPhonePresenter viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Field id 0 means the whole presenter changed, so both the text and the click
                // listener must be rebound.
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 16) {
            return false;
        } else {
            // Field id 16 sets only bit 4, which refreshes the phone text but leaves the listener
            // alone; any other id returns false.
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    public void setViewModel(RegistrationPhonePresenter viewModel) {
        // Moves the observer from any previous presenter to this one; passing null removes the
        // registration.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Announces variable id 19, the same id setVariable accepts, before scheduling a rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 19:
                setViewModel((RegistrationPhonePresenter) variable);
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
            case 1:
                return onViewModelChanged((RegistrationPhonePresenter) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        String viewModelPhoneNumber;
        ModelClickListener viewModelOnSubmitClickedAndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegistrationPhonePresenter viewModel2 = this.viewModel;
        // Mask 14 covers bits 2, 4 and 8, so the phone text is refreshed on presenter replacement,
        // a field 16 change or invalidation; for example, if only field 16 fires, the flags are 4
        // and 4 & 14 is non-zero.
        if ((dirtyFlags2 & 14) != 0) {
            if (viewModel2 != null) {
                viewModelPhoneNumber = viewModel2.getPhoneNumber();
            } else {
                viewModelPhoneNumber = null;
            }
            // Mask 10 covers only bits 2 and 8, so with flags 4 this block is skipped and the
            // listener stays as it was; a null presenter leaves the listener null.
            if (!((dirtyFlags2 & 10) == 0 || viewModel2 == null)) {
                if (this.clickListener == null) {
                    // The listener is created once and reused; later passes only update its model
                    // reference.
                    viewModelOnSubmitClickedAndroidViewViewOnClickListener = new ModelClickListener();
                    this.clickListener = viewModelOnSubmitClickedAndroidViewViewOnClickListener;
                } else {
                    viewModelOnSubmitClickedAndroidViewViewOnClickListener = this.clickListener;
                }
                viewModelOnSubmitClickedAndroidViewViewOnClickListener = viewModelOnSubmitClickedAndroidViewViewOnClickListener.setModel(viewModel2);
            }
        } else {
            viewModelPhoneNumber = null;
        }
        if ((dirtyFlags2 & 10) != 0) {
            // A null listener here clears any previous click handler, which happens when the
            // presenter is null.
            this.submitButton.setOnClickListener(viewModelOnSubmitClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags2 & 14) != 0) {
            // A null presenter writes null text into the field.
            this.thirdInput.setText(viewModelPhoneNumber);
        }
        // The included toolbar is rebound after this binding's own views.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the highest bit, so both masks 14 and 10 match on the next pass.
            this.dirtyFlags = 8;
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
        return this.includedBinding.hasPendingBindings();
    }

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(10);
        includedLayouts = includedLayouts2;
        // Included layout resource and view ids mapped to their index in the bindings array
        includedLayouts2.setIncludes(0, new String[]{NativeBridge.lookupString(4936)}, new int[]{3}, new int[]{R.layout.toolbar_container});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 4 to 9 are found by view id; slots 1 to 3 are the tagged input, the submit button
        // and the include.
        sparseIntArray.put(R.id.first_row_2, 4);
        sparseIntArray.put(R.id.title_text_23, 5);
        sparseIntArray.put(R.id.second_row_2, 6);
        sparseIntArray.put(R.id.second_input_2, 7);
        sparseIntArray.put(R.id.first_input_2, 8);
        sparseIntArray.put(R.id.label_text_4, 9);
    }

    public static class ModelClickListener implements View.OnClickListener {
        private RegistrationPhonePresenter model;

        /**
         * Returns null for a null model, so the caller installs no listener rather than one that
         * would fail on click.
         */
        public ModelClickListener setModel(RegistrationPhonePresenter model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Relies on setModel having been given a non-null presenter, which executeBindings
            // ensures before installing this listener.
            this.model.onSubmitClicked(view);
        }
    }
}
