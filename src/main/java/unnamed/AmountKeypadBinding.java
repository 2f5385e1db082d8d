/*
 * Holds direct references to the views of an amount-entry screen that has a security keyboard,
 * plus a child binding for an included toolbar layout. The constructor finds every view in one
 * tree walk into a 7-slot array, registers the included binding as a child, then calls
 * invalidateAll so a first pass is scheduled. The dirtyFlags word is shared by invalidateAll,
 * hasPendingBindings, onChangeInputBinding and executeBindings, and is always read or written
 * under the object's lock. No variables are bound, so each pass only forwards work to the included
 * binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.edittext.EditTextAmount;
import com.talvenia.customviews.keyboard.SecurityKeyboardView;

import app.strings.NativeBridge;

public class AmountKeypadBinding extends ViewDataBinding {
    
    /**
     * Seven slots: index 0 is the root, 1 the included toolbar layout, and 2 through 6 the views
     * placed by viewIdMap.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    
    
    static {
        // Registers one include under root slot 0: its tag string is matched by mapBindings, its
        // binding goes into slot 1, and it is inflated from the toolbar_container layout.
        includes.setIncludes(0,
            new String[] {NativeBridge.lookup(3623)},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
    }
    
    
    /**
     * Maps view IDs to array slots so mapBindings can place views that carry no binding tag.
     */
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        viewIdMap.put(2131755348,2
        );
        
        viewIdMap.put(2131755349,3
        );
        
        viewIdMap.put(2131755350,4
        );
        
        viewIdMap.put(2131755351,5
        );
        
        viewIdMap.put(R.id.keyboard,6
        );
    } 
    
    
    public final EditTextAmount amountEdit;
    
    public final TextView labelOne;
    
    public final TextView labelTwo;
    
    public final ToolbarContainerBinding inputBinding;
    
    
    public final Button confirmButton;
    
    public final SecurityKeyboardView keyboardView;
    
    private final RelativeLayout rootLayout;
    
    /**
     * Starts with all bits set, so any check before the constructor's invalidateAll sees pending
     * work; invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    
    public AmountKeypadBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field: slot 0 is the included binding, whose changes arrive through
        // onFieldChange.
        super(bindingComponent, root, 1);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap );
        
        
        this.amountEdit = (EditTextAmount) bindings[3];
        
        
        this.labelOne = (TextView) bindings[4];
        
        this.labelTwo = (TextView) bindings[2];
        
        
        this.inputBinding = (ToolbarContainerBinding) bindings[1];
        // Makes the include a child, so its changes come back with localFieldId 0.
        setContainedBinding(inputBinding);
        
        this.confirmButton = (Button) bindings[5];
        
        
        this.keyboardView = (SecurityKeyboardView) bindings[6];
        
        
        this.rootLayout = (RelativeLayout) bindings[0];
        
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        
        
        
        setRootTag(root);
        // Must run after every field is assigned, because invalidateAll calls into inputBinding.
        invalidateAll();
    }
    
    public static AmountKeypadBinding bind(View view,DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the expected layout tag is accepted; any other tag, null
        // included, throws with the actual tag appended.
        if (!NativeBridge.lookup(3624).equals(view.getTag())){
            throw new RuntimeException(NativeBridge.lookup(3625) + view.getTag());
         }
        return new AmountKeypadBinding(bindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; bit 0x1 is left for changes reported by the
                // included binding.
                dirtyFlags = 2;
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
        // Work can also be pending in the child even when this binding's own flags are clear.
        if (inputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputBinding((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id returns false, so no rebind
     * is requested.
     */
    private boolean onChangeInputBinding(ToolbarContainerBinding InputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing it under the lock means a change that arrives during the
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The included toolbar binding runs its own pending work inside this pass.
        executeBindingsOn(inputBinding);
    }
}
