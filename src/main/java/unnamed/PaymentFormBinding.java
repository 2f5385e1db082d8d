/*
 * Binds a form layout to a CardLimitsViewModel: three text fields show its ATM, daily and
 * transaction limit labels, and the confirm button forwards clicks to its onSaveClick. An included
 * toolbar layout is registered as a child binding. setViewModel and the change callbacks set bits
 * in the shared dirtyFlags word under the object's lock; executeBindings takes a copy, zeroes it,
 * calls only the getters whose bits are set and writes those results to their views. A single
 * ClickListener is kept and reused across passes, and a null view model clears the texts and
 * removes the button's listener.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

public class PaymentFormBinding extends ViewDataBinding {
    
    /**
     * 24 slots: 0 is the root, 1 to 4 the tagged bound views, 5 the include, and 6 to 23 the views
     * placed by viewIdMap.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(24);
    
    
    static {
        // Registers one include under root slot 0, stored in slot 5 and inflated from
        // toolbar_container.
        includes.setIncludes(0,
            new String[] {NativeBridge.lookup(3620)},
            new int[] {5},
            new int[] {R.layout.toolbar_container});
    }
    
    
    /**
     * Places the untagged views into slots 6 to 23 by view ID.
     */
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        viewIdMap.put(R.id.row_two_4,6
        );
        
        viewIdMap.put(R.id.row_one_4,7
        );
        
        viewIdMap.put(R.id.label_fee,8
        );
        
        viewIdMap.put(R.id.label_total,9
        );
        
        viewIdMap.put(R.id.label_date,10
        );
        
        viewIdMap.put(R.id.label_time,11
        );
        
        viewIdMap.put(R.id.row_five_2,12
        );
        
        viewIdMap.put(R.id.row_four_2,13
        );
        
        viewIdMap.put(R.id.label_reference,14
        );
        
        viewIdMap.put(R.id.label_status,15
        );
        
        viewIdMap.put(R.id.label_note,16
        );
        
        viewIdMap.put(R.id.label_limit,17
        );
        
        viewIdMap.put(R.id.footer_layout_3,18
        );
        
        viewIdMap.put(R.id.header_layout_6,19
        );
        
        viewIdMap.put(R.id.label_title,20
        );
        
        viewIdMap.put(R.id.label_subtitle,21
        );
        
        viewIdMap.put(R.id.label_amount,22
        );
        
        viewIdMap.put(R.id.label_footer,23
        );
    } 
    
    
    public final ToolbarContainerBinding inputBinding;
    
    public final RelativeLayout headerLayout;
    
    public final RelativeLayout footerLayout;
    
    public final EditTextO2 descriptionEdit;
    
    public final Button confirmButton;
    
    public final EditTextO2 nameEdit;
    
    public final TextView labelTitle;
    
    public final TextView labelSubtitle;
    
    public final TextView labelAmount;
    
    public final TextView labelFee;
    
    public final TextView labelTotal;
    
    public final TextView labelDate;
    
    public final TextView labelTime;
    
    public final TextView labelReference;
    
    public final TextView labelStatus;
    
    public final TextView labelNote;
    
    public final TextView labelLimit;
    
    public final EditTextO2 noteEdit;
    
    public final TextView labelFooter;
    
    public final RelativeLayout rowOne;
    
    public final RelativeLayout rowTwo;
    
    public final RelativeLayout rowThree;
    
    public final RelativeLayout rowFour;
    
    public final RelativeLayout rowFive;
    
    /**
     * Read once into a local at the start of each pass; when null, every bound view gets null.
     */
    private CardLimitsViewModel viewModel;
    
    // reused click listener for the confirm button
    private ClickListener clickListener;
    
    /**
     * Bits: 0x1 include changed, 0x2 view model replaced or fully changed, 0x4 daily label, 0x8
     * transaction label, 0x10 ATM label, 0x20 full invalidate.
     */
    private long dirtyFlags = -1;
    
    public PaymentFormBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields: 0 is the included binding and 1 is the view model.
        super(bindingComponent, root, 2);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewIdMap );
        
        
        this.inputBinding = (ToolbarContainerBinding) bindings[5];
        setContainedBinding(inputBinding);
        
        this.headerLayout = (RelativeLayout) bindings[19];
        
        
        this.footerLayout = (RelativeLayout) bindings[18];
        
        
        this.descriptionEdit = (EditTextO2) bindings[3];
        
        // setTag(null) clears the binding tag mapBindings used to find each bound view; the same
        // is done for the other bound views and the root.
        this.descriptionEdit.setTag(null);
        
        this.confirmButton = (Button) bindings[4];
        
        this.confirmButton.setTag(null);
        
        
        
        this.nameEdit = (EditTextO2) bindings[1];
        
        this.nameEdit.setTag(null);
        
        
        
        this.labelTitle = (TextView) bindings[20];
        
        this.labelSubtitle = (TextView) bindings[21];
        
        this.labelAmount = (TextView) bindings[22];
        
        this.labelFee = (TextView) bindings[8];
        
        this.labelTotal = (TextView) bindings[9];
        
        this.labelDate = (TextView) bindings[10];
        
        this.labelTime = (TextView) bindings[11];
        
        this.labelReference = (TextView) bindings[14];
        
        this.labelStatus = (TextView) bindings[15];
        
        this.labelNote = (TextView) bindings[16];
        
        this.labelLimit = (TextView) bindings[17];
        
        this.noteEdit = (EditTextO2) bindings[2];
        
        this.noteEdit.setTag(null);
        
        
        
        this.labelFooter = (TextView) bindings[23];
        
        
        this.rowOne = (RelativeLayout) bindings[7];
        
        
        this.rowTwo = (RelativeLayout) bindings[6];
        
        
        // rowThree holds slot 0, which is the root view of the layout.
        this.rowThree = (RelativeLayout) bindings[0];
        
        this.rowThree.setTag(null);
        
        
        this.rowFour = (RelativeLayout) bindings[13];
        
        
        this.rowFive = (RelativeLayout) bindings[12];
        
        
        setRootTag(root);
        invalidateAll();
    }
    
    public static PaymentFormBinding bind(View view,DataBindingComponent bindingComponent) {
        if (!NativeBridge.lookup(3621).equals(view.getTag())){
            throw new RuntimeException(NativeBridge.lookup(3622) + view.getTag());
         }
        return new PaymentFormBinding(bindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set only here and appears in every view mask, so a full invalidate
                // refreshes all four bound views.
                dirtyFlags = 32;
        }
        inputBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (inputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
        // Variable id 4 is the view model; any other id is reported as not handled.
        if (4 == variableId) {
            setViewModel((CardLimitsViewModel) variable);
        }
        
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is the include and 1 the view model registered by
        // setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeInputBinding((ToolbarContainerBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((CardLimitsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputBinding(ToolbarContainerBinding InputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps field ids to bits: 0 (whole object) to 0x2, 6 to 0x4, 18 to 0x8, 2 to 0x10; any other
     * id returns false and requests no rebind.
     */
    private boolean onChangeViewModel(CardLimitsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(CardLimitsViewModel ViewModel) {
        // Moves the change observer from the previous view model to this one under local field 1,
        // so its later changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of every view mask, so replacing the view model refreshes all bound
            // views and the click listener.
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            String viewModelAtmLimitLabel = null;
            String viewModelDailyLimitLabel = null;
            CardLimitsViewModel viewModel = this.viewModel;
            ClickListener viewModelOnSaveClick = null;
            String viewModelTransactionLimitLabel = null;

        // 0x3e is every bit except 0x1, so a pass caused only by the include skips all reads from
        // the view model.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x22 (replaced or full invalidate) is the only case that needs a new listener
            // target; label-only changes leave the listener as is.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSaveClick
                        viewModelOnSaveClick = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).setViewModel(viewModel));
                    }
            }
            // Example: a change with fieldId 18 sets only 0x8; 0x8 & 0x32, 0x8 & 0x26 and 0x8 &
            // 0x22 are 0, while 0x8 & 0x2a is 0x8, so only getTransactionLimitLabel is called.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.atmLimitLabel
                        viewModelAtmLimitLabel = viewModel.getAtmLimitLabel();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transactionLimitLabel
                        viewModelTransactionLimitLabel = viewModel.getTransactionLimitLabel();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyLimitLabel
                        viewModelDailyLimitLabel = viewModel.getDailyLimitLabel();
                    }
            }
        }
        // Each view is written only when one of its bits is set, using the same mask as its read
        // above so it never gets a value that was not fetched.
        if ((dirtyFlags & 0x32L) != 0) {
            this.descriptionEdit.setText(viewModelAtmLimitLabel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.confirmButton.setOnClickListener(viewModelOnSaveClick);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.nameEdit.setText(viewModelDailyLimitLabel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.noteEdit.setText(viewModelTransactionLimitLabel);
        }
        // The included binding runs last, inside the same pass.
        executeBindingsOn(inputBinding);
    }

    
    // Listener Stub Implementations
    
    public static class ClickListener implements android.view.View.OnClickListener{
        private CardLimitsViewModel value;
        /**
         * Returns null for a null view model, so the button gets no listener instead of one whose
         * onClick would call through null.
         */
        public ClickListener setViewModel(CardLimitsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view through to the view model's handler.
            this.value.onSaveClick(arg0);
        }
    }
}
